/*
 * Defines the logout analytics event as one shared LOGOUT instance with a null parameter set and
 * the value 6.
 */
package app.analytics.event;

import java.util.LinkedHashSet;

import app.analytics.events.AnalyticsEvent;

public final class LogoutEvent extends AnalyticsEvent {

    public final static LogoutEvent LOGOUT = new LogoutEvent("logout", null, 6);

    public LogoutEvent(String str, LinkedHashSet linkedHashSet, int i) {
        super(str, linkedHashSet, i);
    }
}
