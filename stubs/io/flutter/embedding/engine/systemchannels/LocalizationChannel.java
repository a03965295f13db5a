// Stands in for Flutter's Android embedding (no registry serves it): an engine with no Dart VM
// behind it that lets the app's code run; channels deliver nothing unless the app's code sends.
package io.flutter.embedding.engine.systemchannels;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodChannel;

public class LocalizationChannel {
  public final MethodChannel channel;

  public LocalizationChannel(DartExecutor dartExecutor) {
    this.channel = new MethodChannel(dartExecutor, "flutter/localization");
  }

  /** Sends each locale as language, country, script and variant, as the embedding does. */
  public void sendLocales(List<Locale> locales) {
    List<String> data = new ArrayList<>();
    for (Locale locale : locales) {
      data.add(locale.getLanguage());
      data.add(locale.getCountry());
      data.add(locale.getScript());
      data.add(locale.getVariant());
    }
    channel.invokeMethod("setLocale", data);
  }
}
