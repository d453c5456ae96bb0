/*
 * Action pairing an agreed flag with a message string, both required.
 */
package app.event3

import app.events.Action

data class MarketingConsentDone(val agreed: Boolean, val message: String) : Action
