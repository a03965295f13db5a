// Stands in for Flutter's Android embedding (no registry serves it): an engine with no Dart VM
// behind it that lets the app's code run; channels deliver nothing unless the app's code sends.
package io.flutter.embedding.engine.systemchannels;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodChannel;

public class NavigationChannel {
  public final MethodChannel channel;

  public NavigationChannel(DartExecutor dartExecutor) {
    this.channel = new MethodChannel(dartExecutor, "flutter/navigation");
  }
}
