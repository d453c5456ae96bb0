package app.gacha.purchase

import app.events.Action

/**
 * The server refused the mileage purchase as an invalid request (not enough mileage, for example).
 */
data object InvalidRequest : Action
