// Stand-in for co.ab180.airbridge.Airbridge of Airbridge's SDK (not served here): with no
// attribution server, a deep link that was handed in (the intent's data) is handed back out, the
// push token is kept, and tracked events are logged and kept in memory.
package co.ab180.airbridge;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import co.ab180.airbridge.event.Event;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Deep links, the push token, the current user and tracked events. */
public final class Airbridge {

  private static final String TAG = "Airbridge";
  private static volatile String pushToken;
  private static final User currentUser = new User();
  private static final List<Event> trackedEvents = Collections.synchronizedList(new ArrayList<>());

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

  /** Tracks one event: it is logged and kept, with nowhere to send it. */
  public static void trackEvent(Event event) {
    trackedEvents.add(event);
    Log.d(TAG, "event tracked: " + event.getCategory());
  }

  /** The events tracked so far, oldest first. */
  public static List<Event> getTrackedEvents() {
    synchronized (trackedEvents) {
      return new ArrayList<>(trackedEvents);
    }
  }

  /** The user that events are attributed to. */
  public static User getCurrentUser() {
    return currentUser;
  }

  /** Ends the current user: its id and attributes are forgotten. */
  public static void expireUser() {
    currentUser.clear();
  }
}
