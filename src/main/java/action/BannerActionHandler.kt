package action

import android.net.Uri
import app.character.screen.MainAction
import app.character.screen.NavigateDeepLink
import app.character.screen.NavigateToExternalUrl
import com.prinovio.loki.domain.policy.model.Banner

/** What a tapped banner opens: a web-view banner its external page, the others their scheme's deep link. */
class BannerActionHandler {
    fun actionOf(banner: Banner): MainAction = when (banner) {
        is Banner.WebViewBanner -> NavigateToExternalUrl(banner.externalUrl)
        is Banner.TimeLimitedBanner -> NavigateDeepLink(Uri.parse(banner.scheme))
        is Banner.CharacterBanner -> NavigateDeepLink(Uri.parse(banner.scheme))
        is Banner.DefaultBanner -> NavigateDeepLink(Uri.parse(banner.scheme))
    }
}
