/*
 * Shows the Flutter payments screen inside a navigation fragment, using the shared engine wrapper.
 * When the view is created, it runs the Dart entrypoint, caches the engine, and pushes the token
 * and language to Dart. It then installs the method-call handler and attaches the view. On
 * destroy, it detaches the view and clears the engine cache. Engine events and the system back
 * button both use the nativeBackEnabled flag to choose between popping the native back stack and
 * asking Flutter to pop its own route.
 */
package kz.dorvovik.flutter.main

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import io.flutter.embedding.android.ExclusiveAppComponent
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.android.RenderMode
import io.flutter.embedding.android.TransparencyMode
import io.flutter.embedding.engine.dart.DartExecutor
import java.util.Locale
import kz.dorvovik.common.impl.model.common.Action
import kz.dorvovik.common.impl.model.common.ActionParser
import kz.dorvovik.flutter.main.databinding.FlutterViewBinding
import kz.dorvovik.presentation.base.navigation.BaseNavigationFragment
import org.koin.android.ext.android.inject

class FlutterPayments : BaseNavigationFragment(R.layout.flutter_view),
    ExclusiveAppComponent<Fragment> {

    private val binding: FlutterViewBinding by viewBinding(CreateMethod.BIND)

    private val engine: SimplyFlutterEngine by inject()
    /**
     * Resolved on first use after Koin injection, so it is always the engine held by the injected
     * wrapper.
     */
    private val flutterEngine by lazy { engine.flutterEngine }


    override fun observeViewModel() {
        super.observeViewModel()

        // Tied to viewLifecycleOwner, so events stop reaching this fragment once its view is
        // destroyed.
        engine.events.observe(viewLifecycleOwner) {
            when (it) {
                FlutterEvents.OnBackPressed -> {
                    // When the flag is true (its default, or as last set by Dart), the whole
                    // fragment is popped; otherwise only the current Flutter route is popped.
                    if (engine.nativeBackEnabled) {
                        // Copied to a local so the null check and the call see the same value;
                        // with no nav controller, the fragment manager's back stack is popped
                        // instead.
                        val nc = navController
                        if (nc != null) {
                            nc.popBackStack()
                        } else {
                            parentFragmentManager.popBackStack()
                        }
                    } else {
                        flutterEngine.navigationChannel.channel
                            .invokeMethod(DataConstants.ChannelConstants.POP_ROUTE, null, null)
                    }
                }
                FlutterEvents.OnRefreshToken -> {
                    if (engine.nativeBackEnabled) {
                        val nc = navController
                        if (nc != null) {
                            nc.popBackStack()
                        } else {
                            parentFragmentManager.popBackStack()
                        }
                    } else {
                        flutterEngine.navigationChannel.channel
                            .invokeMethod(DataConstants.ChannelConstants.POP_ROUTE, null, null)
                    }
                    // After leaving the screen, this opens the PINCODE action in auth mode and
                    // passes the payments deep link as an argument; nothing opens if navController
                    // is null.
                    navController?.navigate(
                        ActionParser.parseNavigationUri(
                            Action(
                                "PINCODE", hashMapOf(
                                    "arg_pin_mode" to "pin_mode_auth",
                                    "arg_deepLink" to getString(R.string.flutter_payments_deeplink)
                                )
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Looks the engine up by flutterEngineId, so the engine must already be in FlutterEngineCache
     * under that id, which onViewCreated ensures.
     */
    override fun getAppComponent(): Fragment =
        FlutterFragment.withCachedEngine(engine.flutterEngineId)
            .shouldAttachEngineToActivity(true)
            .transparencyMode(TransparencyMode.transparent)
            .renderMode(RenderMode.texture)
            .destroyEngineWithFragment(true)
            .build()

    override fun onDestroyView() {
        binding.flutterView.detachFromFlutterEngine()
        super.onDestroyView()
        // FlutterEngineCache.clear removes every cached engine, not only the one stored under this
        // fragment's id.
        engine.flutterEngineCache.value.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val main = DartExecutor.DartEntrypoint.createDefault()

        engine.dartExecutor.value.executeDartEntrypoint(main, null)

        // Stores the engine under the id that getAppComponent later passes to withCachedEngine.
        engine.flutterEngineCache.value.put(engine.flutterEngineId, engine.flutterEngine)


        engine.dartExecutor.value.executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault(), null)

        // Pushes the current access token, then the language code, to Dart; the null result
        // callbacks mean any replies are ignored.
        engine.methodChannel.value
            .invokeMethod(
                DataConstants.ChannelConstants.REFRESH_ACCESS_TOKEN,
                engine.userRepository.getAccessToken(), null
            )
        engine.methodChannel.value
            .invokeMethod(
                DataConstants.ChannelConstants.REFRESH_CURRENT_LANGUAGE,
                engine.localeManager.getCurrentLanguage().code, null
            )

        // Also sends the language as the Flutter locale list, so Dart localization uses the same
        // code.
        flutterEngine.localizationChannel.sendLocales(
            listOf(
                Locale(
                    engine.localeManager.getCurrentLanguage().code
                )
            )
        )

        // Registers the handler that serves the Dart calls on the app channel, such as headers and
        // back-mode updates.
        engine.methodChannel.value
            .setMethodCallHandler(FlutterMethodCallHandler(engine))

        binding.flutterView
            .attachToFlutterEngine(flutterEngine)
    }

    override fun onResume() {
        super.onResume()
        // Sends the standard Flutter lifecycle strings so Dart follows this fragment's resume and
        // pause.
        flutterEngine.lifecycleChannel.channel
            .send("AppLifecycleState.resumed", null)
    }

    override fun onPause() {
        super.onPause()
        flutterEngine.lifecycleChannel.channel
            .send("AppLifecycleState.paused", null)
    }

    /**
     * Used for the system back button and follows the same native-or-Flutter rule as the
     * OnBackPressed event.
     */
    override val onBackPressedOverrideCallback: () -> Unit = {
        if (engine.nativeBackEnabled) {
            // pressed button on feature screen
            val nc = navController
            if (nc != null) {
                nc.popBackStack()
            } else {
                parentFragmentManager.popBackStack()
            }
        } else {
            // pressed button on some screen on feature
            flutterEngine.navigationChannel.channel
                .invokeMethod(
                    DataConstants.ChannelConstants.POP_ROUTE,
                    null, null
                )
        }
    }


    override fun detachFromFlutterEngine() {
        // Detaches the engine from the activity first, matching the order described in the
        // existing comment below.
        flutterEngine.activityControlSurface.detachFromActivity()
        // The detached state string is sent after detachFromActivity() and before
        // detachFromFlutterEngine().
        flutterEngine.lifecycleChannel.channel
            .send("AppLifecycleState.detached", null)
        binding.flutterView.detachFromFlutterEngine()
    }

}
