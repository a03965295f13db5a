// Stands in for Flutter's Android embedding (no registry serves it): an engine with no Dart VM
// behind it that lets the app's code run; channels deliver nothing unless the app's code sends.
package io.flutter.embedding.engine;

import java.util.HashMap;
import java.util.Map;

public class FlutterEngineCache {
  private static FlutterEngineCache instance;
  private final Map<String, FlutterEngine> cachedEngines = new HashMap<>();

  public static FlutterEngineCache getInstance() {
    if (instance == null) {
      instance = new FlutterEngineCache();
    }
    return instance;
  }

  public void put(String engineId, FlutterEngine engine) {
    if (engine != null) {
      cachedEngines.put(engineId, engine);
    } else {
      cachedEngines.remove(engineId);
    }
  }

  public FlutterEngine get(String engineId) { return cachedEngines.get(engineId); }

  public void clear() { cachedEngines.clear(); }
}
