/*
 * Shared single collector that reports each emitted push-permission flag to analytics as the user
 * property push_allowed. It sends "y" for true and "n" for false, to Amplitude only.
 */
package app.home3;

import app.analytics2.TrackingManager;
import analytics.TrackerVendor;
import app.analytics.events.UserPropertyEvent;
import app.flow2.ChatFlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PushPermissionObserver implements ChatFlowCollector {
    public static final PushPermissionObserver INSTANCE = new PushPermissionObserver();

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // The value must be a non-null Boolean, or the cast or unboxing throws.
        boolean pushAllowed = (Boolean) value;
        TrackingManager.INSTANCE.dispatchEvent(new UserPropertyEvent("push_allowed", pushAllowed ? "y" : "n"), java.util.Collections.singletonList(TrackerVendor.Amplitude));
        return Unit.INSTANCE;
    }
}
