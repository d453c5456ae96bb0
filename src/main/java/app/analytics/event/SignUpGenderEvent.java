/*
 * Reports the gender chosen during sign-up as an analytics event with one "gender" parameter taken
 * from the gender's value, and keeps the gender for equality, hashing and the string form.
 */
package app.analytics.event;

import kotlin.collections.SetsKt;
import app.analytics.events.AnalyticsEvent;
import app.analytics.events.EventParameter;

public final class SignUpGenderEvent extends AnalyticsEvent {

    public final GenderValue gender;

    public SignUpGenderEvent(GenderValue gender) {
        // gender.value is evaluated inside the super call, so a null gender throws
        // NullPointerException before the field is set.
        super(
                "signup_gender",
                SetsKt.linkedSetOf(
                        new EventParameter[]{
                                new EventParameter("gender", gender.value)
                        }
                ),
                2
        );
        this.gender = gender;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SignUpGenderEvent)) {
            return false;
        }
        SignUpGenderEvent other = (SignUpGenderEvent) obj;
        // Genders are compared by reference with ==, so only the identical instance counts as
        // equal.
        return gender == other.gender;
    }

    @Override
    public final int hashCode() {
        return this.gender.hashCode();
    }

    @Override
    public final String toString() {
        return "SignUpGender(gender=" + gender + ")";
    }
}
