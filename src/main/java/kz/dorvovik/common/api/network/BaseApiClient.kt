/*
 * Generic contract that exposes a client instance of type T together with its Class object.
 */
package kz.dorvovik.common.api.network

interface BaseApiClient<T> {
    val classT: Class<T>

    fun getApiClient(): T
}
