// Stand-in for com.unity3d.ads.metadata.MetaData of Unity Ads (not served here): settings such as
// consent flags handed to the ads SDK; commit() keeps them in the shared preferences
// "unity_ads_metadata".
package com.unity3d.ads.metadata;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.LinkedHashMap;
import java.util.Map;

/** A batch of key/value settings, written together by commit(). */
public class MetaData {

  private static final String PREFERENCES = "unity_ads_metadata";

  private final Context context;
  private final Map<String, Object> entries = new LinkedHashMap<>();

  public MetaData(Context context) {
    this.context = context;
  }

  /** Sets one value for the next commit; a later set of the same key replaces it. */
  public synchronized boolean set(String key, Object value) {
    if (key == null || key.isEmpty()) {
      return false;
    }
    entries.put(key, value);
    return true;
  }

  /** Writes the values set so far; without a context there is nowhere to keep them. */
  public synchronized void commit() {
    if (context == null) {
      return;
    }
    SharedPreferences.Editor editor =
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit();
    for (Map.Entry<String, Object> entry : entries.entrySet()) {
      editor.putString(entry.getKey(), String.valueOf(entry.getValue()));
    }
    editor.apply();
  }
}
