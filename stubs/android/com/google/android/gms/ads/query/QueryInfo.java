// Stand-in for com.google.android.gms.ads.query.QueryInfo of play-services-ads (not served here):
// the signal (query string) that a bidding request carries. The stand-in's query has the plain
// form "local-query:<format>:<random uuid>".
package com.google.android.gms.ads.query;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import java.util.UUID;

/** A generated query string for one ad format. */
public class QueryInfo {

  private static final Handler mainHandler = new Handler(Looper.getMainLooper());

  private final String query;

  private QueryInfo(String query) {
    this.query = query;
  }

  public String getQuery() {
    return query;
  }

  /**
   * Makes a new query for the format and delivers it on the main thread; a missing format fails.
   */
  public static void generate(Context context, AdFormat format, AdRequest request, QueryInfoGenerationCallback callback) {
    mainHandler.post(() -> {
      if (format == null) {
        callback.onFailure("Ad format is required.");
      } else {
        callback.onSuccess(new QueryInfo("local-query:" + format.name() + ":" + UUID.randomUUID()));
      }
    });
  }
}
