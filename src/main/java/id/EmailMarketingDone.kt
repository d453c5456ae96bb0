/*
 * Action carrying one message string as its only data.
 */
package id

import app.events.Action

data class EmailMarketingDone(val message: String) : Action
