package app.purchase2

/**
 * A purchase update arrived from the store and its verification with the server starts.
 */
data object PurchaseStarted : PurchaseResult
