// Stand-in for com.google.firebase:firebase-perf's URL connection instrumentation, which no
// registry serves. Nothing is measured, so the connection is handed back as it is.
package com.google.firebase.perf.network

object FirebasePerfUrlConnection {
    @JvmStatic
    fun instrument(connection: Any): Any = connection
}
