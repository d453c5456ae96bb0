/*
 * Navigation entry that wraps one BottomModal for the marketing consent offer.
 */
package app.notice.ui

import com.prinovio.loki.domain.contents.model.BottomModal

data class MarketingConsentOffer(
    val marketingConsentOffer: BottomModal
) : NavigationEntry
