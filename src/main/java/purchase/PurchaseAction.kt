package purchase

/**
 * Action of a gacha screen that leads to a purchase.
 */
interface PurchaseAction
