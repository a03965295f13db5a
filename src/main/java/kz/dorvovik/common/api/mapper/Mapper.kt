/*
 * Converts T to R, and the list overload maps each element in order.
 */
package kz.dorvovik.common.api.mapper

interface Mapper<T, R> {
    fun map(origin: T): R

    fun map(origin: List<T>): List<R> {
        return origin.map(::map)
    }
}
