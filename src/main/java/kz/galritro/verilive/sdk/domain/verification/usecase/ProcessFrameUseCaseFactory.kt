package kz.galritro.verilive.sdk.domain.verification.usecase

import kz.galritro.verilive.sdk.domain.base.UseCase
import kz.galritro.verilive.sdk.domain.verification.ProcessFrameParam
import kz.galritro.verilive.sdk.utils.FileProvider

/**
 * Every use case this factory makes shares the same fileProvider. Each call to create builds a new
 * instance.
 */
class ProcessFrameUseCaseFactory(
    val fileProvider: FileProvider
) {

    /**
     * Create a new frame processing [UseCase] based on the [api] value
     * @param api - the api version
     * @return new frame processing [UseCase]
     */
    fun create(api: Int?): UseCase<ProcessFrameParam, Map<String, String>> = when (api) {
        // A null version, or any value other than 2 or 3, falls through to the else branch and
        // throws IllegalArgumentException.
        2 -> ProcessFrameApi2UseCase(fileProvider)
        3 -> ProcessFrameApi3UseCase(fileProvider)
        else -> throw IllegalArgumentException("Api version $api is not supported")
    }

}
