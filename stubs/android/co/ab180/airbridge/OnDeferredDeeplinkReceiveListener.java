// Stand-in for the deferred deep link listener of Airbridge's SDK (co.ab180.airbridge, not served
// here), set with AirbridgeConfig.Builder.setOnDeferredDeeplinkReceiveListener.
package co.ab180.airbridge;

import android.net.Uri;

/** Told the deep link of the campaign that led to the install, when there was one. */
public interface OnDeferredDeeplinkReceiveListener {
  void onDeferredDeeplinkReceived(Uri deeplink);
}
