/*
 * Reports the OAuth service picked at sign-up as an analytics event with one "service" parameter
 * taken from the service's value, and keeps the service for equality, hashing and the string form.
 */
package app.analytics.event;

import kotlin.collections.SetsKt;
import app.analytics.events.AnalyticsEvent;
import app.analytics.events.EventParameter;

public final class SignUpOAuthEvent extends AnalyticsEvent {

    public final OAuthService service;

    public SignUpOAuthEvent(OAuthService service) {
        // service.value is read first, so a null service throws NullPointerException and the event
        // is never built.
        super("signup_oauth", SetsKt.linkedSetOf(new EventParameter[]{
                new EventParameter("service", service.value)
        }), 2);
        this.service = service;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SignUpOAuthEvent)) {
            return false;
        }
        SignUpOAuthEvent other = (SignUpOAuthEvent) obj;
        return this.service == other.service;
    }

    @Override
    public final int hashCode() {
        return this.service.hashCode();
    }

    @Override
    public final String toString() {
        return "SignUpOAuth(service=" + this.service + ")";
    }
}
