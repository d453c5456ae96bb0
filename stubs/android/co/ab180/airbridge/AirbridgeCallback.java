// Stand-in for the result callback of Airbridge's SDK (co.ab180.airbridge, not served here), as
// Airbridge.getDeeplink uses it.
package co.ab180.airbridge;

/** Told exactly once: the result, or why there is none. */
public interface AirbridgeCallback<T> {
  void onSuccess(T result);

  void onFailure(Throwable throwable);
}
