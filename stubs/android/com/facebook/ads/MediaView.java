// Stand-in for com.facebook.ads.MediaView of Meta Audience Network (replaced with AdSettings, see
// there): the view in which a native ad's media plays.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** The view that shows a native ad's media. */
public class MediaView extends FrameLayout {

  public MediaView(Context context) {
    super(context);
  }
}
