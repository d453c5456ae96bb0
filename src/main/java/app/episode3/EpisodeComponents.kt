/*
 * Renders an episode as a card with a fixed aspect ratio: a cropped cover image loaded
 * asynchronously, a darkening gradient over it, a gradient pill badge while the episode is unseen,
 * and the title and description anchored at the bottom. EpisodeCard only unwraps an Episode to its
 * displayEpisode and delegates, so layout changes belong in DisplayEpisodeCard. The caller's
 * modifier fixes one dimension and aspectRatio derives the other. Children of the outer Box draw
 * in order, so the text column sits on top of the image layers.
 */
package app.episode3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.prinovio.loki.domain.contents.model.DisplayEpisode
import com.prinovio.loki.domain.contents.model.Episode
import app.theme.Dimens
import app.theme.AppTypography as Typography2
import color.AppColors
import ui.colors.ComposeMaterialColors as MaterialColors

/** Episode card with cover image, NEW badge, title and description. */
@Composable
fun DisplayEpisodeCard(
    episode: DisplayEpisode,
    modifier: Modifier
) {
    // Height is width divided by 0.69, so a 138dp wide card is 200dp tall; clipping here rounds
    // the corners of the image and overlay drawn inside it.
    androidx.compose.foundation.layout.Box(
        modifier = modifier
            .aspectRatio(0.69f)
            .clip(RoundedCornerShape(12.dp))
            .background(color = MaterialColors.cardBackground)
    ) {
        // Cover image with a dark gradient overlay
        androidx.compose.foundation.layout.Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // The request uses the composition's current context, and crossfade fades the image in
            // once loaded; cardBackground shows until then.
            val imageRequest = coil.request.ImageRequest.Builder(
                androidx.compose.ui.platform.LocalContext.current
            )
                .data(episode.mediumUrl)
                .crossfade(true)
                .build()
            
            // Crop scales the image to cover the whole card and cuts whatever overflows the 0.69
            // ratio.
            coil.compose.AsyncImage(
                model = imageRequest,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = androidx.compose.ui.layout.ContentScale.Crop,
                
            )

            // Drawn after the image, this runs from transparent at the top to 60% black at the
            // bottom, so the white bottom text stays readable on light covers.
            androidx.compose.foundation.layout.Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        brush = Brush.verticalGradient(
                            listOf(Color.Transparent, Color(0f, 0f, 0f, 0.6f))
                        )
                    )
            )

            // NEW badge in the top end corner when not seen
            if (!episode.seen) {
                // Modifier order matters: the first 6dp padding offsets the pill from the card
                // edges, the background fills the circle shape, and the inner padding insets the
                // label within it.
                androidx.compose.foundation.layout.Box(
                    modifier = Modifier
                        .padding(6.dp)
                        .background(
                            brush = Brush.horizontalGradient(
                                listOf(Color(0xFFFF4044), Color(0xFFCA00DC))
                            ),
                            shape = CircleShape
                        )
                        .padding(horizontal = 8.dp, vertical = 4.dp)
                        .align(Alignment.TopEnd)
                ) {
                    // The label is white at 12sp regardless of the typography's own color and
                    // size.
                    Text(
                        text = "NEW",
                        modifier = Modifier.align(Alignment.Center),
                        style = Typography2.typography.labelSmallStrong.copy(
                            color = Color.White,
                            fontSize = 12.sp
                        ),
                    )
                }
            }
        }

        // Placed in the outer Box after the image box, so it is drawn above the gradient at the
        // bottom center.
        Column(
            modifier = Modifier
                .padding(Dimens.contentPadding)
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // Titles longer than 34 characters are cut to their first 34 with no ellipsis, so a
            // 40-character title shows characters 0 to 33; maxLines then caps wrapping at two
            // lines.
            Text(
                text = if (episode.title.length > 34) episode.title.substring(0, 34) else episode.title,
                style = Typography2.typography.decorMedium.copy(
                    color = Color.White,
                    lineHeight = 18.2.sp
                ),
                modifier = Modifier.fillMaxWidth(),
                maxLines = 2
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the description whatever row width is left after the 20dp icon
                // and 8dp spacing, so long text wraps instead of pushing the icon out.
                Text(
                    text = episode.description,
                    style = Typography2.typography.decorMedium.copy(
                        color = Color(1f, 1f, 1f, 0.6f)
                    ),
                    modifier = Modifier.weight(1f)
                )
                // The icon has no content description, so accessibility services skip it.
                Icon(
                    painter = painterResource(2131231148),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = AppColors.iconTint
                )
            }
        }
    }
}

/** Shows [episode] through its display episode card. */
@Composable
fun EpisodeCard(
    episode: Episode,
    modifier: Modifier
) {
    // The card shows only what the episode's displayEpisode holds.
    DisplayEpisodeCard(
        episode = episode.displayEpisode,
        modifier = modifier
    )
}
