// Stand-in for com.google.android.gms.ads.AdRequest of play-services-ads (not served here): the
// targeting of one ad request.
package com.google.android.gms.ads;

import android.os.Bundle;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** The request agent, ad string and per-network extras of a request, made by its Builder. */
public class AdRequest {

  /** Load error: the request was invalid, e.g. an empty ad unit id. */
  public static final int ERROR_CODE_INVALID_REQUEST = 1;

  private final String requestAgent;
  private final String adString;
  private final Map<String, Bundle> networkExtras;

  private AdRequest(Builder builder) {
    this.requestAgent = builder.requestAgent;
    this.adString = builder.adString;
    this.networkExtras = Collections.unmodifiableMap(new LinkedHashMap<>(builder.networkExtras));
  }

  /** Collects the settings of a request. */
  public static class Builder {
    private String requestAgent;
    private String adString;
    private final Map<String, Bundle> networkExtras = new LinkedHashMap<>();

    public Builder setRequestAgent(String requestAgent) {
      this.requestAgent = requestAgent;
      return this;
    }

    public Builder setAdString(String adString) {
      this.adString = adString;
      return this;
    }

    /** Extras for one mediation adapter, keyed by its class; a later call replaces them. */
    public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
      networkExtras.put(adapterClass.getName(), extras);
      return this;
    }

    public AdRequest build() {
      return new AdRequest(this);
    }
  }
}
