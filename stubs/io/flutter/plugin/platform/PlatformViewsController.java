// Stands in for Flutter's Android embedding (no registry serves it): an engine with no Dart VM
// behind it that lets the app's code run; channels deliver nothing unless the app's code sends.
package io.flutter.plugin.platform;

public class PlatformViewsController {
  public PlatformViewsController() {}
}
