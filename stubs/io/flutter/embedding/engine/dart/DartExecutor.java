// Stands in for Flutter's Android embedding (no registry serves it): an engine with no Dart VM
// behind it that lets the app's code run; channels deliver nothing unless the app's code sends.
package io.flutter.embedding.engine.dart;

import java.util.List;

import io.flutter.plugin.common.BinaryMessenger;

public class DartExecutor implements BinaryMessenger {
  private boolean isApplicationRunning = false;

  /** No Dart VM is behind this executor: an entrypoint only marks the executor as running. */
  public void executeDartEntrypoint(DartEntrypoint dartEntrypoint, List<String> dartEntrypointArgs) {
    isApplicationRunning = true;
  }

  public boolean isExecutingDart() { return isApplicationRunning; }

  public BinaryMessenger getBinaryMessenger() { return this; }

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
