// Stand-in for com.google.firebase:firebase-config's internal config container, which no registry
// serves; the app only casts to it.
package com.google.firebase.remoteconfig.internal

class ConfigContainer
