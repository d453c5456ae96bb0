package app.ui.gacha

import androidx.compose.foundation.pager.PagerState
import app.analytics.event.ViewGachaCard
import app.analytics2.TrackingManager
import app.gacha.purchase.TelleBexScreenState

/** The mileage exchange's page handling, by the name that app.gacha.purchase.TelleBexScreen calls it. */
object GachaScreens {

    /** The card on [pagerState]'s current page was shown: its ViewGachaCard event goes out. */
    fun onPageChanged(state: TelleBexScreenState, pagerState: PagerState) {
        val gacha = state.collections.getOrNull(pagerState.currentPage) ?: return
        TrackingManager.dispatchEvent(
            ViewGachaCard(
                campaignTitle = state.campaign.campaignTitle,
                campaignId = state.campaign.id,
                itemType = gacha.itemType.name,
                itemId = gacha.id,
                itemName = gacha.displayName,
                grade = gacha.grade.starCount,
                mileagePrice = gacha.mileagePrice,
                alreadyHave = gacha.alreadyHave,
            ),
            null,
        )
    }
}
