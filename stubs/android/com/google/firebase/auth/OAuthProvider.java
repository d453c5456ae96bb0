// Stand-in for com.google.firebase.auth.OAuthProvider of firebase-auth (not served here): the
// settings of a sign-in with an OAuth provider such as Apple ("apple.com") or X ("twitter.com"),
// run by FirebaseAuth.startActivityForSignInWithProvider.
package com.google.firebase.auth;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The provider id, the scopes asked for and the extra parameters of one provider sign-in. */
public final class OAuthProvider {

  private final String providerId;
  private final List<String> scopes;
  private final Map<String, String> customParameters;

  private OAuthProvider(String providerId, List<String> scopes, Map<String, String> customParameters) {
    this.providerId = providerId;
    this.scopes = scopes;
    this.customParameters = customParameters;
  }

  public static Builder newBuilder(String providerId, FirebaseAuth auth) {
    if (providerId == null || providerId.isEmpty()) {
      throw new IllegalArgumentException("Provider ID must not be empty.");
    }
    return new Builder(providerId);
  }

  String getProviderId() {
    return providerId;
  }

  /** Collects the settings; build() freezes them. */
  public static final class Builder {
    private final String providerId;
    private final List<String> scopes = new ArrayList<>();
    private final Map<String, String> customParameters = new LinkedHashMap<>();

    private Builder(String providerId) {
      this.providerId = providerId;
    }

    /** Replaces the scopes asked for. */
    public Builder setScopes(List<String> scopes) {
      this.scopes.clear();
      this.scopes.addAll(scopes);
      return this;
    }

    public Builder addCustomParameter(String key, String value) {
      customParameters.put(key, value);
      return this;
    }

    public OAuthProvider build() {
      return new OAuthProvider(
          providerId,
          Collections.unmodifiableList(new ArrayList<>(scopes)),
          Collections.unmodifiableMap(new LinkedHashMap<>(customParameters)));
    }
  }
}
