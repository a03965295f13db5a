/*
 * Holds the app channel name and the method-name strings used by both the native side and Dart:
 * the handler matches incoming calls against them and the fragment sends calls with them.
 */
package kz.dorvovik.flutter.main

class DataConstants {

    object ChannelConstants {

        //Method channels
        const val APP_CHANNEL = "app_method"

        //Methods
        const val GET_API_URL = "getApiUrl"
        const val GET_API_HEADERS = "getApiHeaders"
        const val GET_CONFIG = "config"
        const val TAPPED_PRESSED_BUTTON = "tappedPressedButton"
        const val TAPPED_APP_BAR_PRESSED_BUTTON = "tappedAppBarPressedButton"
        const val REFRESH_ACCESS_TOKEN = "refreshAccessToken"
        const val REFRESH_CURRENT_LANGUAGE = "refreshCurrentLanguage"
        /**
         * Sent on the Flutter navigation channel, not the app channel.
         */
        const val POP_ROUTE = "popRoute"

    }

    object AuthConstants {

    }

}
