package kz.dorvovik.settings.api.network.dto.request

/**
 * SetSettingsInteractor builds this from Params.language.
 */
class UserSettingsRequestBody(
    @Suppress("UNUSED_PARAMETER")
    language: String,
)
