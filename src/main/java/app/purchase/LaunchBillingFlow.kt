package app.purchase

import app.billing.PurchaseParams
import app.events.Action
import app.membership.ui.UiEvent
import com.prinovio.loki.domain.core.ServiceResult

/**
 * The membership's plan was looked up for a join: on success [result] holds what the billing flow
 * is started with; a failure is shown as the purchase failing.
 */
data class LaunchBillingFlow(val result: ServiceResult<PurchaseParams>) : Action, UiEvent
