// Stand-in for co.ab180.airbridge.Airbridge of Airbridge's SDK (not served here): with no
// attribution server, a deep link that was handed in (the intent's data) is handed back out, and
// the push token is kept.
package co.ab180.airbridge;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/** Deep links and the push token. */
public final class Airbridge {

  private static final String TAG = "Airbridge";
  private static volatile String pushToken;

  private Airbridge() {}

  /**
   * Gives the deep link that opened the app: the intent's data. Returns whether the intent carried
   * one; the callback is told either way (an intent without data fails).
   */
  public static boolean getDeeplink(Intent intent, AirbridgeCallback<Uri> callback) {
    Uri deeplink = intent != null ? intent.getData() : null;
    if (deeplink == null) {
      callback.onFailure(new IllegalArgumentException("The intent carries no deep link"));
      return false;
    }
    callback.onSuccess(deeplink);
    return true;
  }

  /** Keeps the token for uninstall tracking; a newer token replaces it. */
  public static void registerPushToken(String token) {
    pushToken = token;
    Log.d(TAG, "push token registered");
  }
}
