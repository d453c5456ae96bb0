// Stand-in for com.google.android.gms.ads.rewarded.ServerSideVerificationOptions of
// play-services-ads (not served here): the user id and custom data that a rewarded ad's
// server-side verification carries.
package com.google.android.gms.ads.rewarded;

/** The user id and custom data, made by its Builder. */
public class ServerSideVerificationOptions {

  private final String userId;
  private final String customData;

  private ServerSideVerificationOptions(Builder builder) {
    this.userId = builder.userId;
    this.customData = builder.customData;
  }

  String userId() {
    return userId;
  }

  String customData() {
    return customData;
  }

  /** Collects the options. */
  public static final class Builder {
    private String userId = "";
    private String customData = "";

    public Builder setUserId(String userId) {
      this.userId = userId;
      return this;
    }

    public Builder setCustomData(String customData) {
      this.customData = customData;
      return this;
    }

    public ServerSideVerificationOptions build() {
      return new ServerSideVerificationOptions(this);
    }
  }
}
