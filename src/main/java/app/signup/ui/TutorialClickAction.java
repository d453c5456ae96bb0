/*
 * Click handler whose index picks the event handed to the wrapped SignUpLambda: 0 sends EventBack
 * and 1 sends EventNext. Any other index first dispatches SignUpInvitedButtonEvent(true) to
 * TrackingManager and then sends EventHome. Every branch returns Unit.INSTANCE.
 */
package app.signup.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.loader.SignUpLambda;

import app.analytics.event.SignUpInvitedButtonEvent;

import app.analytics2.TrackingManager;

import id.EventBack;
import id.EventHome;
import id.EventNext;

public final class TutorialClickAction implements Function0<Object> {
    public final SignUpLambda onClick;

    public final int index;

    public TutorialClickAction(SignUpLambda onClick, int index) {

        this.onClick = onClick;
        this.index = index;
    }

    @Override
    public final Object invoke() {

        final Unit invokeUnit = Unit.INSTANCE;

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
                // Dispatches tracking before onClick runs, so the event is recorded even if the
                // handler throws. The second argument is null.
                TrackingManager.INSTANCE.dispatchEvent(trackingEvent, null);
                EventHome event = EventHome.INSTANCE;
                this.onClick.invoke(event);
                return invokeUnit;
            }

        }


    }
}
