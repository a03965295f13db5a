package kz.dorvovik

import kz.dorvovik.backend.BankBackend
import kz.dorvovik.backend.BankState
import org.junit.rules.ExternalResource

/** The backend stand-in up for a test class that starts the app (SimplyApplication from the manifest). */
class BackendUp : ExternalResource() {
    private lateinit var backend: BankBackend

    /** What the stand-in holds (an SMS code sent, the tokens issued...). */
    val state: BankState get() = backend.state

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
