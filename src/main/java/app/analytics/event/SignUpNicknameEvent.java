package app.analytics.event;

import java.util.LinkedHashSet;

import app.analytics.events.AnalyticsEvent;

public final class SignUpNicknameEvent extends AnalyticsEvent {
    /**
     * Sends "signup_nickname" with a null parameter set.
     */
    public SignUpNicknameEvent() {
        super("signup_nickname", null, 6);
    }

    /**
     * Sends [name] with a null parameter set, the same version as "signup_nickname".
     */
    public SignUpNicknameEvent(String name) {
        super(name, null, 6);
    }

    public SignUpNicknameEvent(String name, LinkedHashSet linkedHashSet, int i) {
        super(name, linkedHashSet, i);
    }
}
