package events

import app.events.Action

/** Events of the marketing consent sheet. */
sealed interface MarketingConsentEvent : Action {

    /** The answer was saved on the server; [message] is the server's text for the user. */
    data class ConsentSubmitSuccess(val isAgreed: Boolean, val message: String) : MarketingConsentEvent
}
