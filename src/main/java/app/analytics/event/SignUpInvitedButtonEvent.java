/*
 * Reports a press of the sign-up invited button as an analytics event whose "input" parameter
 * records whether the input dialog opened, and keeps that flag for equality, hashing and the debug
 * string.
 */
package app.analytics.event;

import kotlin.collections.SetsKt;
import app.analytics.events.AnalyticsEvent;
import app.analytics.events.EventParameter;
import app.strings.ToStringHelper;

public final class SignUpInvitedButtonEvent extends AnalyticsEvent {
    public final boolean inputDialogOpened;

    public SignUpInvitedButtonEvent(boolean inputDialogOpened) {
        // The boolean is sent as the text "y" or "n" rather than as a boolean, so true becomes
        // "y".
        super("signup_invited_btn", SetsKt.linkedSetOf(new EventParameter[]{
                new EventParameter("input", inputDialogOpened ? "y" : "n")
        }), 2);
        this.inputDialogOpened = inputDialogOpened;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SignUpInvitedButtonEvent)) {
            return false;
        }
        SignUpInvitedButtonEvent other = (SignUpInvitedButtonEvent) obj;
        return inputDialogOpened == other.inputDialogOpened;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the two possible events hash
        // differently.
        return Boolean.hashCode(this.inputDialogOpened);
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendBooleanAndString(new StringBuilder("SignUpInvitedButton(inputDialogOpened="), this.inputDialogOpened, ")");
    }
}
