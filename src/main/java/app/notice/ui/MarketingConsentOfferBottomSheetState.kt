/*
 * Holds the text, scheme, button label and background Asset shown on the consent sheet; only the
 * two secondary button fields may be null.
 */
package app.notice.ui

import com.prinovio.loki.domain.contents.model.Asset

data class MarketingConsentOfferBottomSheetState(
    val id: String,
    val title: String,
    val body: String,
    val scheme: String,
    val buttonText: String,
    val backgroundImage: Asset,
    val secondaryButtonTitle: String?,
    val secondaryButtonBody: String?
)
