/*
 * Builds the lazy-list item for a banner. The title is picked from whichever of the four banner
 * kinds is given, and the whole column takes the tap. The handler turns the banner into a main
 * action only when it is tapped, not when the item is built. The clip comes before clickable, so
 * the tap ripple stays inside the rounded corners.
 */
package banner

import action.BannerActionHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.character.screen.HomeViewModel
import app.character.screen.MainAction
import com.prinovio.loki.domain.policy.model.Banner
import image.NetworkImage
import typography.AppTypography

/** The recommended list's banner: its image and title; a tap hands its action (the handler's) to [onMainAction]. */
fun BannerContent(
    banner: Banner,
    handler: BannerActionHandler,
    @Suppress("UNUSED_PARAMETER") viewModel: HomeViewModel,
    onMainAction: (MainAction) -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    val title = when (banner) {
        is Banner.WebViewBanner -> banner.title
        is Banner.TimeLimitedBanner -> banner.title
        is Banner.CharacterBanner -> banner.title
        is Banner.DefaultBanner -> banner.title
    }
    Column(
        Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .clip(RoundedCornerShape(12.dp))
            .clickable { onMainAction(handler.actionOf(banner)) },
    ) {
        // The image gets the width-filling 96 dp modifier and Crop scaling, so a picture of any
        // ratio fills the slot and is trimmed at its edges.
        NetworkImage(banner.imageUrl, title, Modifier.fillMaxWidth().height(96.dp), ContentScale.Crop)
        // The title's 8 dp padding sits inside the clickable column, so taps on the text also
        // trigger the banner's action.
        Text(title, style = AppTypography.body, modifier = Modifier.padding(8.dp))
    }
}
