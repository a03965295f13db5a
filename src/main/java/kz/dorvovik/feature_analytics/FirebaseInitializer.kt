/*
 * Holds a process-wide mutable flag that starts as false.
 */
package kz.dorvovik.feature_analytics

object FirebaseInitializer {

    var initialized = false

}
