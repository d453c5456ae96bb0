package mapper

import app.elralin.BannerState
import app.elralin.DefaultBannerState
import app.elralin.StarterPackBannerState
import app.elralin.TimeLimitedBannerState
import com.prinovio.loki.domain.policy.model.Banner

/**
 * Turns the gem store's banners, as the banners answer gives them, into the states the store
 * screen shows.
 */
class StoreMapper {

    /** A top banner of the store. A web view banner opens its external url when tapped. */
    fun toDomain(banner: Banner): BannerState = when (banner) {
        is Banner.TimeLimitedBanner -> TimeLimitedBannerState(
            id = banner.id,
            buttonText = banner.button,
            days = banner.days,
            scheme = banner.scheme,
            imageUrl = banner.imageUrl,
            iconImageUrl = banner.iconImageUrl,
        )
        is Banner.CharacterBanner -> DefaultBannerState(
            id = banner.id,
            title = banner.title,
            buttonText = banner.button,
            imageUrl = banner.imageUrl,
            scheme = banner.scheme,
        )
        is Banner.DefaultBanner -> DefaultBannerState(
            id = banner.id,
            title = banner.title,
            buttonText = banner.button,
            imageUrl = banner.imageUrl,
            scheme = banner.scheme,
        )
        is Banner.WebViewBanner -> DefaultBannerState(
            id = banner.id,
            title = banner.title,
            buttonText = banner.button,
            imageUrl = banner.imageUrl,
            scheme = banner.externalUrl,
        )
    }

    /** The starter pack banner: its title is shown under the days it still runs. */
    fun toStarterPackBannerState(banner: Banner.TimeLimitedBanner): StarterPackBannerState =
        StarterPackBannerState(
            imageUrl = banner.imageUrl,
            iconImageUrl = banner.iconImageUrl,
            daysCount = banner.days,
            subTitleText = banner.title,
            scheme = banner.scheme,
        )
}
