package app.purchase2

/**
 * The user cancelled the store's purchase flow; nothing was bought.
 */
data object PurchaseCancelled : PurchaseResult
