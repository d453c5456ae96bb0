/*
 * Draws the marketing consent card from a MarketingConsentOfferBottomSheetState and reports the
 * user's answer through the single onAgree callback. The agree button reports true, and the
 * decline text button, shown only when the state has a secondaryButtonTitle, reports false. The
 * optional secondaryButtonBody adds small faded text below the buttons.
 */
package app.notice.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage

/**
 * The marketing consent sheet's card: the offer's image, title and text, the agree button and,
 * when the offer has one, the secondary button that declines. [onAgree] gets the user's answer.
 */
@Composable
fun MarketingConsentContent(
    state: MarketingConsentOfferBottomSheetState,
    onAgree: (Boolean) -> Unit,
) {
    // Only the top corners are rounded, so the card meets the bottom edge like a sheet. The clip
    // comes before the background so that the dark fill follows the rounded shape.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .background(Color(0xFF1B1B1B)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The fixed 200 dp box reserves the image's height, so the text below does not move while
        // the image loads.
        Box(modifier = Modifier.fillMaxWidth().height(200.dp)) {
            // Crop scales the image to fill the full width and the 200 dp height, cutting off
            // whatever overflows.
            AsyncImage(
                model = state.backgroundImage.mediumUrl,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxWidth().height(200.dp),
            )
        }
        // spacedBy puts 10 dp between the children that are actually shown, so an absent optional
        // part leaves no gap.
        Column(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            Text(
                text = state.title,
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            Text(
                text = state.body,
                color = Color.White.copy(alpha = 0.7f),
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
            )
            Button(onClick = { onAgree(true) }, modifier = Modifier.fillMaxWidth()) {
                Text(text = state.buttonText)
            }
            // When secondaryButtonTitle is null, the card offers no way to decline, and onAgree
            // can only receive true.
            state.secondaryButtonTitle?.let { title ->
                TextButton(onClick = { onAgree(false) }) {
                    Text(text = title, color = Color.White.copy(alpha = 0.6f), fontSize = 13.sp)
                }
            }
            // This text is shown independently of the decline button, so it can appear without it.
            state.secondaryButtonBody?.let { body ->
                Text(
                    text = body,
                    color = Color.White.copy(alpha = 0.4f),
                    fontSize = 11.sp,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
