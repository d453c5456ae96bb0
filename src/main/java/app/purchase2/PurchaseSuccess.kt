package app.purchase2

import com.android.billingclient.api.Purchase

/**
 * A purchase that went through (new, restored or still pending).
 */
interface PurchaseSuccess : PurchaseResult {
    val purchase: Purchase

    /** False while the store still reports the purchase as pending. */
    val isComplete: Boolean
}
