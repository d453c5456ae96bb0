package app.purchase2

/**
 * Outcome of handling one Play Billing purchase: a [PurchaseSuccess] or a [PurchaseFailure].
 */
interface PurchaseResult
