package app.purchase

import app.events.Action

/**
 * The server confirmed the purchase; the screen shows it as done.
 */
data object PurchaseSucceeded : Action
