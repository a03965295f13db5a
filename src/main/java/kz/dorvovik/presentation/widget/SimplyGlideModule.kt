/*
 * Makes Glide fetch URL models through an OkHttp client built with the socket factory and trust
 * manager from SslUtils instead of its default network loader.
 */
package kz.dorvovik.presentation.widget

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import java.io.InputStream
import javax.net.ssl.X509TrustManager
import kz.dorvovik.network.utils.SslUtils
import okhttp3.OkHttpClient

@GlideModule
class SimplyGlideModule : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val sslSocketFactory = SslUtils.createSslContext(context).socketFactory
        val trustManager =
            SslUtils.createTrustManagerFactory(context).trustManagers[0] as X509TrustManager

        val okHttpClient = OkHttpClient.Builder()
            .followRedirects(true)
            .followSslRedirects(true)
            .retryOnConnectionFailure(true)
            .sslSocketFactory(sslSocketFactory, trustManager)
            .build()

        val factory = OkHttpUrlLoader.Factory(okHttpClient)

        // replace drops the existing GlideUrl to InputStream loaders, so every Glide URL load goes
        // through this client, following redirects and retrying failed connections.
        registry.replace(GlideUrl::class.java, InputStream::class.java, factory)
    }
}
