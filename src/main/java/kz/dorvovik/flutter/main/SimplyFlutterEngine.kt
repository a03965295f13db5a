/*
 * Wraps one FlutterEngine together with the user repository and locale manager, so the fragment
 * and handler share a single instance. The executor, app channel and engine cache are created
 * lazily on first use. nativeBackEnabled and the events stream carry state from the handler to the
 * fragment.
 */
package kz.dorvovik.flutter.main

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.plugin.common.MethodChannel
import kz.dorvovik.feature_locale.LocaleManager
import kz.dorvovik.network.user.UserRepository
import kz.dorvovik.presentation.livedata.LiveEvent

class SimplyFlutterEngine(
    val userRepository: UserRepository,
    val localeManager: LocaleManager,
    val flutterEngine: FlutterEngine
) {

    val dartExecutor = lazy {
        flutterEngine.dartExecutor
    }

    val flutterEngineId by lazy { "flutter_engine" }
    val channel by lazy { DataConstants.ChannelConstants.APP_CHANNEL }

    /**
     * Starts true, so back presses pop the native screen until Dart sends false.
     */
    var nativeBackEnabled = true

    val methodChannel = lazy {
        MethodChannel(
            dartExecutor.value.binaryMessenger,
            channel
        )
    }

    val flutterEngineCache = lazy { FlutterEngineCache.getInstance() }

    val events = LiveEvent<FlutterEvents>()

}
