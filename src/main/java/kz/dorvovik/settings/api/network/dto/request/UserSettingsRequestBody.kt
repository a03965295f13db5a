package kz.dorvovik.settings.api.network.dto.request

/**
 * SetSettingsInteractor builds this from Params.pushEnabled and Params.language.
 */
class UserSettingsRequestBody(
    val pushEnabled: Boolean,
    val language: String,
)
