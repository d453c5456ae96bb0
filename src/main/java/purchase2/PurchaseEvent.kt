package purchase2

/**
 * Event of a TTS product purchase.
 */
interface PurchaseEvent
