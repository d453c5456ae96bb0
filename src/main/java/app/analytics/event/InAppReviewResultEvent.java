/*
 * Reports the outcome of an in-app review as an analytics event with one "result" parameter taken
 * from the result's value, and keeps the result for equality, hashing and the string form.
 */
package app.analytics.event;

import kotlin.collections.SetsKt;
import app.analytics.events.AnalyticsEvent;
import app.analytics.events.EventParameter;

public final class InAppReviewResultEvent extends AnalyticsEvent {

    public final ReviewResult result;

    public InAppReviewResultEvent(ReviewResult result) {
        // result.value is dereferenced first, so a null result throws NullPointerException before
        // the object exists.
        super("in_app_review_result", SetsKt.linkedSetOf(
                new EventParameter[]{new EventParameter("result", result.value)}
        ), 2);
        this.result = result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InAppReviewResultEvent)) {
            return false;
        }
        InAppReviewResultEvent other = (InAppReviewResultEvent) obj;
        // Results are compared by reference with ==.
        return this.result == other.result;
    }

    @Override
    public final int hashCode() {
        return this.result.hashCode();
    }

    @Override
    public final String toString() {
        return "InAppReviewResult(result=" + this.result + ")";
    }
}
