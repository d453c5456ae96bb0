// Stand-in for com.facebook.ads.MediaViewListener of Meta Audience Network (replaced with
// AdSettings, see there): told what a MediaView's playback does.
package com.facebook.ads;

/** Told of a media view's playback events. */
public interface MediaViewListener {
  void onPlay(MediaView mediaView);

  void onVolumeChange(MediaView mediaView, float volume);

  void onPause(MediaView mediaView);

  void onComplete(MediaView mediaView);

  void onEnterFullscreen(MediaView mediaView);

  void onExitFullscreen(MediaView mediaView);

  void onFullscreenBackground(MediaView mediaView);

  void onFullscreenForeground(MediaView mediaView);
}
