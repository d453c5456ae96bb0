/*
 * Bridges Java and a native Live2D library that is loaded when the class initializes. Java drives
 * each model through static native calls keyed by a uniqueId string, and the static OnModelLoaded
 * and OnFinishedMotion methods route events back to the NativeCallback registered for that id.
 * LoadFile and GetAssetList serve file bytes and asset names, using a small cache and a weakly
 * held Context.
 */
package com.prinovio.loki.core.graphics.live2d;

import android.content.Context;
import android.util.Log;
import android.util.LruCache;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

public class JniBridgeJava {

  private static final String LIBRARY_NAME = "live2d";

  static {
    // Runs before any native method can be called; if the library cannot be loaded, class
    // initialization fails.
    System.loadLibrary(LIBRARY_NAME);
  }

  /**
   * Holds one callback per uniqueId; registering again for the same id replaces the earlier
   * callback.
   */
  private static final HashMap<String, NativeCallback> nativeCallbacks = new HashMap<>();
  /**
   * Held weakly so the bridge does not keep the Context alive.
   */
  private static WeakReference<Context> _context;

  /**
   * LruCache counts entries here because sizeOf is not overridden, so at most four files stay
   * cached and the least recently used path is evicted first.
   */
  public static LruCache<String, byte[]> lruCache = new LruCache<>(4);

  public static native void nativeSetLipSyncTimeSeconds(String uniqueId, float value);
  public static native void nativeSetTenCardParameters(String uniqueId, List<Float> params);
  public static native void nativeReleaseInstance(String uniqueId);

  public static native void nativePreLoadAssets(String uniqueId);
  public static native void nativeOnStart(String uniqueId, Boolean onlyActionMouth);
  public static native void nativeOnStop(String uniqueId);
  public static native void nativeOnDestroy();
  public static native void nativeOnSurfaceCreated(String uniqueId);
  public static native void nativeOnSurfaceChanged(String uniqueId, int width, int height);
  public static native void nativeOnDrawFrame(String uniqueId);
  public static native void nativeOnTouchesEnded(String uniqueId, float pointX, float pointY, boolean only_one_touch);
  public static native void nativeOnTouchesBegan(String uniqueId, float pointX, float pointY);
  public static native void nativeOnTouchesMoved(String uniqueId, float pointX, float pointY);
  public static native void nativeTranslateRelative(String uniqueId, float x, float y);
  public static native void nativeTranslateRelativeY(String uniqueId, float y);
  public static native void nativeScale(String uniqueId, float scale, float maxScale);
  public static native void nativePinchZoom(String uniqueId, float pointX, float pointY, float scale);

  public static native void nativeStartActionMotion(String uniqueId, String motionId);

  public static void registerNativeCallback(String uniqueId, NativeCallback callback) {
    nativeCallbacks.put(uniqueId, callback);
  }

  public static void OnModelLoaded(String uniqueId) {
    // Looked up at call time, so an event for an id with no registered callback is silently
    // dropped.
    NativeCallback callback = nativeCallbacks.get(uniqueId);
    if (callback != null) {
      callback.onModelLoaded(uniqueId);
    }
  }

  public static void OnFinishedMotion(String uniqueId, String motionId) {
    NativeCallback callback = nativeCallbacks.get(uniqueId);
    if (callback != null) {
      callback.onFinishedMotion(uniqueId, motionId);
    }
  }

  // Reads the whole file, caching its bytes by path; returns null on read failure.
  public static byte[] LoadFile(String path) {
    byte[] cache = lruCache.get(path);
    if (cache != null) {
      return cache;
    }
    InputStream inputStream = null;
    ByteArrayOutputStream outputStream = null;
    try {
      inputStream = new FileInputStream(path);
      outputStream = new ByteArrayOutputStream();
      int read;
      // Reads in 32 KiB chunks until read returns -1; only a fully read file is cached, so a
      // failed read is tried again on the next call.
      byte[] buffer = new byte[0x8000];
      while ((read = inputStream.read(buffer)) != -1) {
        outputStream.write(buffer, 0, read);
      }
      byte[] result = outputStream.toByteArray();
      lruCache.put(path, result);
      return result;
    } catch (IOException ex) {
      String msg = ex.getMessage();
      if (msg != null) {
        Log.e("JniBridgeJava", msg);
      }
    } finally {
      try {
        if(inputStream != null) {
          inputStream.close();
        }
        if(outputStream != null) {
          outputStream.flush();
          outputStream.close();
        }
      } catch (IOException closeException) {
        String closeMessage = closeException.getMessage();
        if (closeMessage != null) {
          Log.e("JniBridgeJava", closeMessage);
        }
      }
    }
    // Reached only after an IOException, which was logged; null tells the caller the file could
    // not be read.
    return null;
  }

  public static void SetContext(Context context) {
    // Keeps the first Context while it is still reachable; later calls are ignored until it has
    // been collected.
    if (_context == null || _context.get() == null) {
      _context = new WeakReference<>(context);
    }
  }

  public static String[] GetAssetList(String path) {
    try {
      return _context.get().getAssets().list(path);
    } catch (IOException e) {
      // A listing failure yields an empty array instead of an exception.
      return new String[]{};
    }
  }
}
