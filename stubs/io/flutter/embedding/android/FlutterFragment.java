// Stands in for Flutter's Android embedding (no registry serves it): an engine with no Dart VM
// behind it that lets the app's code run; channels deliver nothing unless the app's code sends.
package io.flutter.embedding.android;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/** Holds the options it was built with; shows no Flutter UI. */
public class FlutterFragment extends Fragment {
  public static CachedEngineFragmentBuilder withCachedEngine(String engineId) {
    return new CachedEngineFragmentBuilder(engineId);
  }

  public static class CachedEngineFragmentBuilder {
    private final String engineId;
    private boolean destroyEngineWithFragment = false;
    private RenderMode renderMode = RenderMode.surface;
    private TransparencyMode transparencyMode = TransparencyMode.transparent;
    private boolean shouldAttachEngineToActivity = true;

    CachedEngineFragmentBuilder(String engineId) {
      this.engineId = engineId;
    }

    public CachedEngineFragmentBuilder destroyEngineWithFragment(boolean destroyEngineWithFragment) {
      this.destroyEngineWithFragment = destroyEngineWithFragment;
      return this;
    }

    public CachedEngineFragmentBuilder renderMode(RenderMode renderMode) {
      this.renderMode = renderMode;
      return this;
    }

    public CachedEngineFragmentBuilder transparencyMode(TransparencyMode transparencyMode) {
      this.transparencyMode = transparencyMode;
      return this;
    }

    public CachedEngineFragmentBuilder shouldAttachEngineToActivity(boolean shouldAttachEngineToActivity) {
      this.shouldAttachEngineToActivity = shouldAttachEngineToActivity;
      return this;
    }

    public FlutterFragment build() {
      FlutterFragment fragment = new FlutterFragment();
      Bundle args = new Bundle();
      args.putString("cached_engine_id", engineId);
      args.putBoolean("destroy_engine_with_fragment", destroyEngineWithFragment);
      args.putString("flutterview_render_mode", renderMode.name());
      args.putString("flutterview_transparency_mode", transparencyMode.name());
      args.putBoolean("should_attach_engine_to_activity", shouldAttachEngineToActivity);
      fragment.setArguments(args);
      return fragment;
    }
  }
}
