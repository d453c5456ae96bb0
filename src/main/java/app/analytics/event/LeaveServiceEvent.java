/*
 * Defines the leave-service analytics event as one shared LEAVE_SERVICE instance with a null
 * parameter set and the value 6.
 */
package app.analytics.event;

import java.util.LinkedHashSet;

import app.analytics.events.AnalyticsEvent;

public final class LeaveServiceEvent extends AnalyticsEvent {
    public final static LeaveServiceEvent LEAVE_SERVICE = new LeaveServiceEvent("leave_service", null, 6);

    public LeaveServiceEvent(String name, LinkedHashSet linkedHashSet, int i) {
        super(name, linkedHashSet, i);
    }
}
