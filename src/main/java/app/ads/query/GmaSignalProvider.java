/*
 * Requests a Google Mobile Ads query-info signal for a placement and hands the outcome to a
 * QueryInfoCallback. That callback writes either the query result or the error through an
 * AdRepository. The AdRepository wraps the caller's CompletionCallback and repository together
 * with callbackHolder. stopSession requests nothing: it records a fixed not-supported message and
 * completes at once.
 */
package app.ads.query;

import adapter.AdRepository;

import dispatch.CompletionCallback;

import adtype.AdType;

import android.content.Context;

import app.ui.common.GachaRepository;

import app.ui3.UiHelpers;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.auth.api.signin.internal.g_2;

public final class GmaSignalProvider extends UiHelpers {
  public g_2 callbackHolder;

  @Override
  public final void startSession(Context context, String placementId, AdType adType, CompletionCallback callback, GachaRepository repository) {
    AdRequest request = new AdRequest.Builder().build();
    // The AdRepository is shared with the callback, and the callback calls it when generation
    // succeeds or fails.
    AdRepository adRepository = new AdRepository(callback, this.callbackHolder, repository, 18);
    // Kind 0 is used here; QueryInfoCallback handles every kind the same way.
    QueryInfoCallback queryInfoCallback = new QueryInfoCallback(0);
    queryInfoCallback.adUnitId = placementId;
    queryInfoCallback.callbackState = adRepository;
    // The format comes from the AdType ordinal: 0 becomes INTERSTITIAL, 1 becomes REWARDED, and 2
    // or any other value becomes BANNER. For example, ordinal 1 gives a REWARDED query.
    int ordinal = adType.ordinal();
    AdFormat adFormat = AdFormat.BANNER;
    if (ordinal != 0) {
      if (ordinal != 1) {
        if (ordinal != 2) {
          adFormat = AdFormat.BANNER;
        } else {
          adFormat = AdFormat.BANNER;
        }
      } else {
        adFormat = AdFormat.REWARDED;
      }
    } else {
      adFormat = AdFormat.INTERSTITIAL;
    }
    QueryInfo.generate(
      context,
      adFormat,
      request,
      queryInfoCallback);
  }

  @Override
  public final void stopSession(Context context, AdType adType, CompletionCallback callback, GachaRepository repository) {
    // Without a placementId there is nothing to request, so the caller learns the outcome only
    // from errorMessage before callback.complete runs.
    repository.errorMessage = "Operation Not supported: GMA v2000 - SCAR signal retrieval without a placementId not relevant.";
    callback.complete();
  }
}
