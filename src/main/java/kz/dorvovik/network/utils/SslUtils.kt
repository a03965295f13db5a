/*
 * Builds a TLS SSLContext whose trust managers accept only server chains anchored in one X.509
 * certificate read from a raw app resource. createSslContext gets its factory from
 * createTrustManagerFactory, which loads that certificate into a fresh keystore and initialises
 * the factory from it.
 */
package kz.dorvovik.network.utils

import android.content.Context
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.net.URL
import java.security.KeyStore
import java.security.cert.CertificateFactory
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import kotlin.io.use
import kz.dorvovik.code_word.data.impl.R
import kz.dorvovik.network.remote.network.OpenApiClient

object SslUtils {

    fun createSslContext(context: Context): SSLContext {
        val sslContext = SSLContext.getInstance("TLS")
        val trustManagerFactory = createTrustManagerFactory(context)
        // Null key managers mean no client certificate is presented, and a null random lets the
        // provider choose its own source.
        sslContext.init(null, trustManagerFactory.trustManagers, null)
        (FirebasePerfUrlConnection
            .instrument(URL(OpenApiClient.SERVER_URL).openConnection()) as HttpsURLConnection).apply {
                sslSocketFactory = sslContext.socketFactory
            }
        return sslContext
    }

    fun createTrustManagerFactory(context: Context): TrustManagerFactory {
        val trustManagerFactory =
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        val certFactory = CertificateFactory.getInstance("X.509")
        val certStream = context.resources.openRawResource(R.raw.simplycert)
        val simplyCert = certStream.use { certFactory.generateCertificate(it) }
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
        // Loading with null creates an empty store, so the bundled certificate is the only trust
        // anchor and the system CAs are not used.
        keyStore.load(null, null)
        keyStore.setCertificateEntry("ca", simplyCert)
        certStream.close()
        trustManagerFactory.init(keyStore)
        return trustManagerFactory
    }
}
