// Stands in for the Fotoapparat camera library (no registry serves it): a camera with no device
// behind it that lets the liveness SDK's code run; frames reach the frame processor only if
// something feeds them.
package io.fotoapparat.log

import android.util.Log
import java.io.File
import java.util.concurrent.Executors

interface Logger {
    fun log(message: String)
}

class LogcatLogger : Logger {
    override fun log(message: String) {
        Log.d("Fotoapparat", message)
    }
}

class FileLogger(private val file: File) : Logger {
    override fun log(message: String) {
        try {
            file.appendText(message + "\n")
        } catch (e: Exception) {
            // a log line that can't be written is dropped
        }
    }
}

class BackgroundThreadLogger(private val logger: Logger) : Logger {
    private val executor = Executors.newSingleThreadExecutor()

    override fun log(message: String) {
        executor.execute { logger.log(message) }
    }
}

class CompositeLogger(private val loggers: List<Logger>) : Logger {
    override fun log(message: String) {
        loggers.forEach { it.log(message) }
    }
}
