package useraction

/**
 * No choice on the electric (chat energy) sheet.
 */
data object ElectricEventNone : ElectricEvent
