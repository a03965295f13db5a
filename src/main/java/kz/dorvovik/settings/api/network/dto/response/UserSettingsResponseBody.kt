/*
 * Settings read from the server. Either field may be absent, so both are nullable.
 */
package kz.dorvovik.settings.api.network.dto.response

class UserSettingsResponseBody(
    val pushEnabled: Boolean?,
    val language: String?,
)
