/*
 * Provides two stateless Compose pieces for the coin area. CoinAmountRow turns a transaction's
 * quantity and type into a signed amount label and delegates layout to HistoryEntryRow, with a
 * coin icon in its slot. PromoCard stacks a cropped, cross-faded remote image above a translucent
 * dark strip. The strip holds a title and a pill-shaped subtitle, and the whole card is clipped
 * and outlined by one 12dp rounded shape.
 */
package app.character.ui2

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.alarm.ui.HistoryEntryRow
import app.theme.AppFontFamilies.bodyFonts as BodyFontFamily
import app.theme.AppFontFamilies.displayFonts as TitleFontFamily
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.prinovio.loki.R
import com.prinovio.loki.domain.monetize.model.CoinHistory
import java.util.Locale

/**
 * Individual coin transaction row.
 *
 * Displays the source, timestamp, and amount of a single coin-related transaction.
 */
@Composable
fun CoinAmountRow(name: String, amount: Long, quantity: Int, type: CoinHistory.CoinType, modifier: Modifier, ) {
    // Only positive quantities get an explicit "+"; a negative quantity already carries "-" from
    // toString, and zero shows no sign.
    val suffix = if (quantity > 0) "+" else ""
    // BONUS entries show the frequency_days string formatted with the quantity, lowercased with
    // Locale.ROOT so the result ignores the device locale's casing rules. Any other type shows the
    // bare number, e.g. 5 becomes "+5" and -3 becomes "-3".
    val amountText = if (type == CoinHistory.CoinType.BONUS) {
        stringResource(R.string.frequency_days, quantity).lowercase(Locale.ROOT)
    } else {
        quantity.toString()
    }
    // The amount parameter is passed as the row's timestamp, and the sign-plus-text label built
    // above is passed as its amount.
    HistoryEntryRow(source = name, timestamp = amount, amount = suffix + amountText, modifier = modifier) {
        CoinIcon()
    }
}

/**
 * Promotional banner card with an image, a title and a subtitle.
 */
@Composable
public fun PromoCard(
    promotiveImageUrl: String,
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
) {
    // Clip comes before border and both use the same 12dp shape, so the image corners are cut to
    // match the drawn outline.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .border(2.dp, Color.Gray, RoundedCornerShape(12.dp)),
    ) {
        // Image
        Box {
            // Coil loads the URL with a crossfade. Crop fills the fixed 148dp-high, full-width
            // area and cuts off any overflow instead of letterboxing. A null description marks the
            // image as decorative for accessibility services.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(promotiveImageUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier.height(148.dp).fillMaxWidth(),
                contentScale = ContentScale.Crop,
            )
        }

        // 2. Text content
        Row(
            modifier = Modifier
                .drawBehind { drawRect(Color.Black.copy(alpha = 0.5f)) }
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // SpaceBetween on the row pushes the title to the start and the subtitle pill to the
            // end, and the title is centred vertically against the taller 32dp pill.
            Text(
                text = title,
                modifier = Modifier.align(Alignment.CenterVertically),
                color = Color.White,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = TitleFontFamily,
            )
            // Modifier order matters here. Clip comes first, so the 20% white tint and the click
            // ripple stay inside the 15dp rounded shape. The fixed 32dp height follows, then inner
            // padding that insets the text within that height.
            Text(
                text = subtitle,
                modifier = Modifier
                    .clip(RoundedCornerShape(15.dp))
                    .drawBehind { drawRect(Color.White.copy(alpha = 0.2f)) }
                    .clickable { }
                    .height(32.dp)
                    .padding(horizontal = 16.dp, vertical = 4.dp),
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = BodyFontFamily,
                textAlign = TextAlign.Center,
            )
        }
    }
}
