package kz.galritro.verilive.sdk.data.verification

import okhttp3.OkHttpClient

/**
 * One HTTP client shared by every verification request.
 */
internal object HttpClientHolder {
    val client: OkHttpClient = OkHttpClient()
}
