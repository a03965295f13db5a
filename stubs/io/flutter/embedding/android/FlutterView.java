// Stands in for Flutter's Android embedding (no registry serves it): an engine with no Dart VM
// behind it that lets the app's code run; channels deliver nothing unless the app's code sends.
package io.flutter.embedding.android;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import io.flutter.embedding.engine.FlutterEngine;

/** Draws nothing: there is no Dart UI to render. */
public class FlutterView extends FrameLayout {
  private FlutterEngine flutterEngine;

  public FlutterView(Context context) {
    super(context);
  }

  public FlutterView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void attachToFlutterEngine(FlutterEngine flutterEngine) {
    this.flutterEngine = flutterEngine;
  }

  public void detachFromFlutterEngine() {
    flutterEngine = null;
  }

  public FlutterEngine getAttachedFlutterEngine() {
    return flutterEngine;
  }
}
