/*
 * Answers Dart calls on the app channel. It returns a fixed config and the server URL, and builds
 * request headers from the user repository and the locale manager. It stores the back-navigation
 * flag on the shared engine, and it turns app-bar back and token-refresh requests into events that
 * the fragment observes. Any method name not listed here gets notImplemented.
 */
package kz.dorvovik.flutter.main

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kz.dorvovik.network.remote.network.OpenApiClient

class FlutterMethodCallHandler(
    private val engine: SimplyFlutterEngine
) : MethodChannel.MethodCallHandler {

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            DataConstants.ChannelConstants.GET_CONFIG -> {
                result.success(
                    mapOf(
                        "isTest" to false
                    )
                )
            }
            DataConstants.ChannelConstants.GET_API_URL -> {
                result.success(OpenApiClient.SERVER_URL)
            }
            DataConstants.ChannelConstants.GET_API_HEADERS -> {
                val version = engine.userRepository.getAppVersion()
                // The language code is taken on every call, so Dart sees a language change at its
                // next header request.
                val language = engine.localeManager.getCurrentLanguage().code
                val token = "Bearer ${engine.userRepository.getAccessToken()}"

                result.success(
                    mapOf(
                        "User-Agent" to "android",
                        "Accept-Language" to language,
                        "app-version" to version,
                        "Authorization" to token,
                        "app-key" to "YOUR_APP_KEY"
                    )
                )
            }
            DataConstants.ChannelConstants.TAPPED_PRESSED_BUTTON -> {
                // The arguments are cast to a map of booleans. If the "message" key is missing,
                // the flag falls back to false, so back presses then pop the Flutter route instead
                // of the native screen.
                val map = call.arguments as Map<String, Boolean>
                val boolean = map["message"]
                engine.nativeBackEnabled = boolean ?: false
            }
            DataConstants.ChannelConstants.TAPPED_APP_BAR_PRESSED_BUTTON -> {
                // setValue delivers the event to the FlutterPayments observer, which picks between
                // native and Flutter back navigation.
                engine.events.setValue(FlutterEvents.OnBackPressed)
            }
            DataConstants.ChannelConstants.REFRESH_ACCESS_TOKEN -> {
                engine.events.setValue(FlutterEvents.OnRefreshToken)
            }
            else -> {
                result.notImplemented()
            }
        }
    }

}
