package kz.dorvovik

import kz.dorvovik.backend.BankBackend
import org.junit.rules.ExternalResource

/** The backend stand-in up for a test class that starts the app (SimplyApplication from the manifest). */
class BackendUp : ExternalResource() {
    private lateinit var backend: BankBackend

    override fun before() {
        backend = BankBackend().apply { start() }
        // Crashlytics (SimplyApplication) hands uncaught exceptions on to the handler it finds,
        // and ends the JVM when there is none: print them instead
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.println("Uncaught in $t:"); e.printStackTrace() }
        }
    }

    override fun after() = backend.close()
}
