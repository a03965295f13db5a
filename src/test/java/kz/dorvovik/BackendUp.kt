package kz.dorvovik

import java.io.File
import java.net.BindException
import java.security.KeyStore
import java.security.cert.CertificateFactory
import kz.dorvovik.backend.BankBackend
import kz.dorvovik.backend.BankState
import org.junit.rules.ExternalResource

/**
 * The backend stand-in up for a test class that starts the app (SimplyApplication from the
 * manifest); [state] is what it holds, to read and change from the test.
 */
class BackendUp : ExternalResource() {
    private lateinit var backend: BankBackend

    /** What the stand-in holds (an SMS code sent, the tokens issued...). */
    val state: BankState get() = backend.state

    override fun before() {
        // another checkout's tests on this machine may hold the stand-in's port for a while
        val until = System.currentTimeMillis() + 20 * 60_000
        while (!::backend.isInitialized) {
            val next = BankBackend()
            try {
                next.start()
                backend = next
            } catch (e: BindException) {
                if (System.currentTimeMillis() > until) throw e
                Thread.sleep(2000)
            }
        }
        trustTheBank()
        // Crashlytics (SimplyApplication) hands uncaught exceptions on to the handler it finds,
        // and ends the JVM when there is none: print them instead
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.println("Uncaught in $t:"); e.printStackTrace() }
        }
    }

    override fun after() = backend.close()

    /**
     * The JVM trusts the certificate authority that the stand-in's certificate comes from (the one
     * that the app pins, res/raw/simplycert.pem), as a phone trusts the one of the bank's server:
     * the clients that the app builds without its pinned trust reach the stand-in too.
     */
    private fun trustTheBank() {
        val authority = File("src/main/res/raw/simplycert.pem").inputStream().use {
            CertificateFactory.getInstance("X.509").generateCertificate(it)
        }
        val store = KeyStore.getInstance("PKCS12").apply { load(null, null); setCertificateEntry("bank", authority) }
        val file = File("target/bank-trust.p12")
        file.outputStream().use { store.store(it, "bank".toCharArray()) }
        System.setProperty("javax.net.ssl.trustStore", file.absolutePath)
        System.setProperty("javax.net.ssl.trustStorePassword", "bank")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
    }
}
