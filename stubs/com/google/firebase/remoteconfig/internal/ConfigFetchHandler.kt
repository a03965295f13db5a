// Stand-in for com.google.firebase:firebase-config's internal fetch handler, which no registry
// serves; the app only casts to its response type.
package com.google.firebase.remoteconfig.internal

class ConfigFetchHandler {
    class FetchResponse
}
