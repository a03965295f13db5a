// Stands in for Flutter's Android embedding (no registry serves it): an engine with no Dart VM
// behind it that lets the app's code run; channels deliver nothing unless the app's code sends.
package io.flutter.plugin.common;

public final class BasicMessageChannel<T> {
  private final BinaryMessenger messenger;
  private final String name;

  public BasicMessageChannel(BinaryMessenger messenger, String name) {
    this.messenger = messenger;
    this.name = name;
  }

  /** Goes to the Dart side, which is not there: the message is dropped and callback never answered. */
  public void send(T message, Reply<T> callback) {}

  public interface Reply<T> {
    void reply(T reply);
  }
}
