package app.ads;

import android.os.Bundle;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import lottie.network.ErrorInstanceCreator;

public final class AdRequestFactory {

  public ErrorInstanceCreator requestAgent;

  /** Returns an AdRequest with the given ad string. */
  public final AdRequest buildRequest(String queryString) {
    return createBuilder().setAdString(queryString).build();
  }

  /** Creates an AdRequest builder with the request agent and AdMob extras. */
  public final AdRequest.Builder createBuilder() {
    // requestAgent must be set before this call. The field has no default value.
    AdRequest.Builder builder = new AdRequest.Builder().setRequestAgent(requestAgent.query);
    Bundle extras = new Bundle();
    // Every request built here carries these AdMob network extras.
    extras.putString("query_info_type", "requester_type_5");
    return builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
  }
}
