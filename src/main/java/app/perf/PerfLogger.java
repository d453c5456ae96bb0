/*
 * Sends messages to android.util.Log under one fixed tag through a single lazily created instance.
 * Output is off by default: every method checks enabled first, so nothing is logged or formatted
 * until a caller sets it to true. Each format method builds its message with Locale.ENGLISH before
 * choosing the debug, info, warn or error level.
 */
package app.perf;

import android.util.Log;

import java.util.Locale;

//Logger/wrapper class for Android log calls.
public final class PerfLogger {
  /**
   * Volatile so that the unlocked first check in getInstance sees a fully built object.
   */
  public static volatile PerfLogger instance;
  public final ProviderModule logConfig;
  public boolean enabled = false;
  public PerfLogger() {
    ProviderModule module;
    // Locks on ProviderModule.class so that racing constructors create only one shared
    // ProviderModule, built with argument 0.
    synchronized (ProviderModule.class) {
      if (ProviderModule.instance == null) {
        ProviderModule.instance = new ProviderModule(0);
      }
      module = ProviderModule.instance;
    }
    this.logConfig = module;
  }
  public static PerfLogger getInstance() {
    // The first check skips the lock once the instance exists. The second check under the lock
    // stops two racing threads from each building one.
    if (instance == null) {
      synchronized (PerfLogger.class) {
        if (instance == null) {
          instance = new PerfLogger();
        }
      }
    }
    return instance;
  }
  public final void debug(String str) {
    if (enabled){
      this.logConfig.getClass();
      Log.d("FirebasePerformance", str);
    }
  }

  public final void warn(String str) {
    if (enabled){
      this.logConfig.getClass();
      Log.w("FirebasePerformance", str);
    }
  }
  public final void debugFormat(String str, Object... args) {
    if (enabled) {
      // Formatting runs only when enabled, so a bad format string throws an IllegalFormatException
      // only while logging is on.
      String formattedMessage = String.format(Locale.ENGLISH, str, args);
      this.logConfig.getClass();
      Log.d("FirebasePerformance", formattedMessage);
    }
  }

  public final void warnFormat(String str, Object... args) {
    if (enabled) {
      String formattedMessage = String.format(Locale.ENGLISH, str, args);
      this.logConfig.getClass();
      Log.w("FirebasePerformance", formattedMessage);
    }
  }
  public final void infoFormat(String str, Object... args) {
    if (enabled) {
      String formattedMessage = String.format(Locale.ENGLISH, str, args);
      this.logConfig.getClass();
      Log.i("FirebasePerformance", formattedMessage);
    }
  }
  public final void errorFormat(String str, Object... args) {
    if (enabled) {
      String formattedMessage = String.format(Locale.ENGLISH, str, args);
      this.logConfig.getClass();
      Log.e("FirebasePerformance", formattedMessage);
    }
  }
}
