/*
 * Receives native model events for one uniqueId, as dispatched by JniBridgeJava after
 * registration.
 */
package com.prinovio.loki.core.graphics.live2d;

public interface NativeCallback {

  void onModelLoaded(String uniqueId);

  void onFinishedMotion(String uniqueId, String motionId);
}
