package billing

import android.content.Context
import android.util.Log
import app.billing2.BillingManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams

/**
 * Connects the billing manager to Play Billing for the life of the main activity: init builds the
 * client with the manager as its purchase listener and connects it, destroy ends the connection.
 */
class BillingService(private val context: Context, private val billingManager: BillingManager) {

    /** Builds and connects the billing client, unless one is already there. */
    fun init() {
        if (billingManager.billingClient != null) {
            return
        }
        val client = BillingClient.newBuilder(context)
            .setListener(billingManager)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
        billingManager.billingClient = client
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // With no store the result is BILLING_UNAVAILABLE; purchases then report failure.
                Log.d(TAG, "billing setup finished: ${billingResult.responseCode}")
            }

            override fun onBillingServiceDisconnected() {
                Log.d(TAG, "billing service disconnected")
            }
        })
    }

    /** Ends the connection and drops the client. */
    fun destroy() {
        billingManager.billingClient?.endConnection()
        billingManager.billingClient = null
    }

    private companion object {
        const val TAG = "BillingService"
    }
}
