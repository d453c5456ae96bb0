/*
 * Action wrapping one BottomModal from the domain contents model, compared by value.
 */
package app.event3

import app.events.Action
import com.prinovio.loki.domain.contents.model.BottomModal

data class ShowMarketingConsentOffer(val marketingConsentOffer: BottomModal) : Action
