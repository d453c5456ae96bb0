/*
 * Holds one key's status, numeric id, type and prefix as an immutable value, with equality,
 * hashing and a readable text form over all four fields.
 */
package app.keys;

import keyset.KeyState;

import app.metrics.util.MetricsUtils;

import java.util.Objects;

public final class KeyInfo {

  public final KeyState status;
  public final int keyId;
  public final String keyType;
  public final String keyPrefix;

  public KeyInfo(KeyState status, int keyId, String keyType, String keyPrefix) {
    this.status = status;
    this.keyId = keyId;
    this.keyType = keyType;
    this.keyPrefix = keyPrefix;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj instanceof KeyInfo) {
      KeyInfo keyInfo = (KeyInfo) obj;
      // Status is compared by identity and the strings with equals, so a null keyType or keyPrefix
      // on this side throws a NullPointerException.
      return this.status == keyInfo.status
          && this.keyId == keyInfo.keyId
          && this.keyType.equals(keyInfo.keyType)
          && this.keyPrefix.equals(keyInfo.keyPrefix);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The hash uses the same four fields as equals, so equal instances always hash alike.
    // Objects.hash tolerates null fields.
    return Objects.hash(this.status, Integer.valueOf(this.keyId), this.keyType, this.keyPrefix);
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("(status=");
    sb.append(status);
    sb.append(", keyId=");
    sb.append(keyId);
    sb.append(", keyType='");
    sb.append(keyType);
    sb.append("', keyPrefix='");
    // The prefix and the closing quote and parenthesis are handed to
    // MetricsUtils.appendTwoStrings, and its result is the returned text.
    return MetricsUtils.appendTwoStrings(sb, keyPrefix, "')");
  }
}
