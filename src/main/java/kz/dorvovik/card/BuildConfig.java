package kz.dorvovik.card;

public final class BuildConfig {
  /**
   * Remote config flag read by VirtualCardViewModel: true opens NEW_VIRTUAL_CARD, false
   * NEW_VIRTUAL_CARD_WHY (the same flag as RemoteConfig.isWhyOpenCard).
   */
  public static final String FIREBASE_CONFIG_KEY = "whyOpenCard";
}
