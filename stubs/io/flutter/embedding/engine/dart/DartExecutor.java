// Stands in for Flutter's Android embedding (no registry serves it): an engine with no Dart VM
// behind it that lets the app's code run; channels deliver nothing unless the app's code sends.
package io.flutter.embedding.engine.dart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class DartExecutor implements BinaryMessenger {
  private boolean isApplicationRunning = false;

  /** No Dart VM is behind this executor: an entrypoint only marks the executor as running. */
  public void executeDartEntrypoint(DartEntrypoint dartEntrypoint, List<String> dartEntrypointArgs) {
    isApplicationRunning = true;
  }

  public boolean isExecutingDart() { return isApplicationRunning; }

  public BinaryMessenger getBinaryMessenger() { return this; }

  private final Map<String, List<MethodCall>> sent = new HashMap<>();
  private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

  /** Kept for the Dart side, in the order sent; no Dart code runs to answer [reply]. */
  @Override
  public void send(String channel, MethodCall call, MethodChannel.Result reply) {
    sent.computeIfAbsent(channel, k -> new ArrayList<>()).add(call);
  }

  @Override
  public void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
    if (handler == null) handlers.remove(channel); else handlers.put(channel, handler);
  }

  /** The calls sent to the Dart side of [channel] so far, oldest first. */
  public List<MethodCall> sentTo(String channel) {
    List<MethodCall> calls = sent.get(channel);
    return calls == null ? new ArrayList<>() : new ArrayList<>(calls);
  }

  /** What the Dart side does when it calls the app on [channel]: the app's handler, if any, takes it. */
  public void callFromDart(String channel, MethodCall call, MethodChannel.Result result) {
    MethodChannel.MethodCallHandler handler = handlers.get(channel);
    if (handler != null) handler.onMethodCall(call, result);
  }

  public static class DartEntrypoint {
    public final String pathToBundle;
    public final String dartEntrypointFunctionName;

    public DartEntrypoint(String pathToBundle, String dartEntrypointFunctionName) {
      this.pathToBundle = pathToBundle;
      this.dartEntrypointFunctionName = dartEntrypointFunctionName;
    }

    public static DartEntrypoint createDefault() {
      return new DartEntrypoint("flutter_assets", "main");
    }
  }
}
