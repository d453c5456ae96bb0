package app.signup.ui;

import Ee.z_2;

import Re.a_2;

import app.loader.SignUpLambda;

import app.analytics.event.SignUpInvitedButtonEvent;

import app.analytics2.TrackingManager;

import id.EventBack;
import id.EventHome;
import id.EventNext;

/**
 * Index 0 sends back and 1 sends next. Any other index records an invited sign-up event, then
 * sends home.
 */
public final class TutorialClickAction implements a_2 {
    public final SignUpLambda onClick;

    public final int index;

    public TutorialClickAction(SignUpLambda onClick, int index) {

        this.onClick = onClick;
        this.index = index;
    }

    @Override
    public final Object invoke() {

        final z_2 invokeUnit = z_2.a;

        switch (this.index) {
            case 0: {
                EventBack event = EventBack.INSTANCE;

                this.onClick.invoke(event);

                return invokeUnit;
            }
            case 1: {
                EventNext event = EventNext.INSTANCE;

                this.onClick.invoke(event);

                return invokeUnit;
            }
            default: {
                TrackingManager tracker = TrackingManager.INSTANCE;
                SignUpInvitedButtonEvent trackingEvent = new SignUpInvitedButtonEvent(true);
                // Tracking happens before the callback, so the event is recorded even if onClick
                // throws.
                TrackingManager.dispatchEvent(trackingEvent, null);
                EventHome event = EventHome.INSTANCE;
                this.onClick.invoke(event);
                return invokeUnit;
            }

        }


    }
}
