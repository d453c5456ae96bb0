// Stand-in for co.ab180.airbridge.AirbridgeConfig of Airbridge's SDK (not served here): the app's
// Airbridge settings, made by its Builder.
package co.ab180.airbridge;

/** App name and token, log level, Meta install referrer and the deferred deep link listener. */
public final class AirbridgeConfig {

  private final String appName;
  private final String appToken;
  private final OnDeferredDeeplinkReceiveListener onDeferredDeeplinkReceiveListener;
  private final String metaInstallReferrer;
  private final int logLevel;

  private AirbridgeConfig(Builder builder) {
    this.appName = builder.appName;
    this.appToken = builder.appToken;
    this.onDeferredDeeplinkReceiveListener = builder.onDeferredDeeplinkReceiveListener;
    this.metaInstallReferrer = builder.metaInstallReferrer;
    this.logLevel = builder.logLevel;
  }

  /** Collects the settings; the log level starts at android.util.Log.INFO. */
  public static final class Builder {
    private final String appName;
    private final String appToken;
    private OnDeferredDeeplinkReceiveListener onDeferredDeeplinkReceiveListener;
    private String metaInstallReferrer;
    private int logLevel = android.util.Log.INFO;

    public Builder(String appName, String appToken) {
      this.appName = appName;
      this.appToken = appToken;
    }

    public Builder setOnDeferredDeeplinkReceiveListener(OnDeferredDeeplinkReceiveListener listener) {
      this.onDeferredDeeplinkReceiveListener = listener;
      return this;
    }

    public Builder setMetaInstallReferrer(String metaInstallReferrer) {
      this.metaInstallReferrer = metaInstallReferrer;
      return this;
    }

    public Builder setLogLevel(int logLevel) {
      this.logLevel = logLevel;
      return this;
    }

    public AirbridgeConfig build() {
      return new AirbridgeConfig(this);
    }
  }
}
