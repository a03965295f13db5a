// Stands in for Flutter's Android embedding (no registry serves it): an engine with no Dart VM
// behind it that lets the app's code run; channels deliver nothing unless the app's code sends.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.activity.ActivityControlSurface;
import io.flutter.embedding.engine.systemchannels.LifecycleChannel;
import io.flutter.embedding.engine.systemchannels.LocalizationChannel;
import io.flutter.embedding.engine.systemchannels.NavigationChannel;
import io.flutter.plugin.platform.PlatformViewsController;

public class FlutterEngine {
  private final DartExecutor dartExecutor = new DartExecutor();
  private final NavigationChannel navigationChannel = new NavigationChannel(dartExecutor);
  private final LifecycleChannel lifecycleChannel = new LifecycleChannel(dartExecutor);
  private final LocalizationChannel localizationChannel = new LocalizationChannel(dartExecutor);
  /**
   * Detaching does nothing, unlike Flutter's, which detaches plugins.
   */
  private final ActivityControlSurface activityControlSurface = new ActivityControlSurface() {
    @Override
    public void detachFromActivity() {}
  };

  /**
   * All arguments are ignored; Flutter's engine uses them to start its native engine and can
   * register plugins.
   */
  public FlutterEngine(Context context, String[] dartVmArgs,
      PlatformViewsController platformViewsController, boolean automaticallyRegisterPlugins,
      boolean waitForRestorationData) {}

  public DartExecutor getDartExecutor() { return dartExecutor; }

  public NavigationChannel getNavigationChannel() { return navigationChannel; }

  public LifecycleChannel getLifecycleChannel() { return lifecycleChannel; }

  public LocalizationChannel getLocalizationChannel() { return localizationChannel; }

  public ActivityControlSurface getActivityControlSurface() { return activityControlSurface; }
}
