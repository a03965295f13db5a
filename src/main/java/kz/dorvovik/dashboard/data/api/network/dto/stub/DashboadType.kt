/*
 * Kinds of dashboard stub, which Gson reads by constant name from the stub's type field.
 */
package kz.dorvovik.dashboard.data.api.network.dto.stub

enum class DashboadType {
    TIMED,
    TIMED_RETRY,
    ACTION,
    ACCOUNT_CREATION,
    NONE;
}
