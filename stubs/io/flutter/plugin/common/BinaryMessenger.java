// Stands in for Flutter's Android embedding (no registry serves it): an engine with no Dart VM
// behind it that lets the app's code run; channels deliver nothing unless the app's code sends.
package io.flutter.plugin.common;

/** The way to the Dart side of a channel; with no Dart VM, nothing sent over it is answered. */
public interface BinaryMessenger {

  /** A method call to the Dart side of [channel]; [reply] (may be null) hears Dart's answer, if any. */
  void send(String channel, MethodCall call, MethodChannel.Result reply);

  /** The handler of the calls that the Dart side makes on [channel] (null: none). */
  void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);
}
