/*
 * Registers a Koin module that provides one shared SimplyFlutterEngine, built from three injected
 * dependencies, and one shared FlutterEngine.
 */
package kz.dorvovik.flutter.main.di

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.platform.PlatformViewsController
import kz.dorvovik.flutter.main.SimplyFlutterEngine
import org.koin.dsl.module

val flutterModule = module {
    single<SimplyFlutterEngine> { SimplyFlutterEngine(get(), get(), get()) }
    single { FlutterEngine(get(), null, PlatformViewsController(), true, false) }
}
