/*
 * Events that the method-call handler posts and the payments fragment observes.
 */
package kz.dorvovik.flutter.main

sealed class FlutterEvents {

    object OnBackPressed : FlutterEvents()

    object OnRefreshToken : FlutterEvents()

}
