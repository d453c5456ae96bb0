/*
 * Draws the membership notice. membershipCard opens a Dialog that ignores dismiss requests and
 * layers an optional background under resultCard. resultCard stacks a title with the member count,
 * a 240 dp picture box holding the ability pill and score, the day progress, two 110 dp tiles in a
 * row, and the close button. themeLabel fills the right tile. The theme string drives the styling:
 * "1" gets its own look and every other value gets the "0" look, while images need an exact match.
 * Taps only reach callbacks: onCloseClicked from the left tile and the close button, and
 * onMembershipClicked from the right tile.
 */
package app.alarm2

import R.A1_2
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import click.singleClickable
import membership.CloseButton
import progress.DayProgress
import shadow.coloredShadow
import theme.AppFontFamily
import theme.AppLocalValue
import theme.AppTypography

/*
 * The membership notice's cards: the dialog (membershipCard) and the card in it (resultCard, with
 * themeLabel), taken out of the R8-merged ComposeUiKt.kt, whose other roles stay out of the build;
 * the notice's restart lambdas (app.notice.ui) call them through ComposeUiKt.
 */

@Composable
fun membershipCard(
    totalMembers: Int,
    todayAbility: String,
    abilityScore: Int,
    membershipCount: Int,
    theme: String,
    progress: Int,
    lastDayLabel: String,
    onMembershipClicked: () -> Unit,
    onCloseClicked: (Boolean) -> Unit
) {
    // Only theme "1" gets a background image.
    val backgroundPainter = if (theme != "0" && theme == "1") painterResource(2131231200) else null
    // Dismiss requests are ignored, so back presses and outside taps don't close the dialog.
    // Closing is left to the callbacks.
    Dialog(onDismissRequest = {}) {
        // Box draws its children in order, so the optional background lies under the card. The Box
        // takes the size of whichever of the two is larger.
        Box {
            if (backgroundPainter != null) {
                Image(painter = backgroundPainter, contentDescription = null)
            }
            // The card receives the dialog's arguments unchanged; the dialog adds only its window
            // and the background.
            resultCard(
                totalMembers,
                todayAbility,
                abilityScore,
                membershipCount,
                theme,
                progress,
                lastDayLabel,
                onMembershipClicked,
                onCloseClicked
            )
        }
    }
}

/**
 * Lays out the card from top to bottom: titles, picture box, day progress, then the tile row and
 * close button. Each theme switch uses the same fallback, so theme "2" shows the first title at 24
 * sp in headline's own family.
 */
@Composable
internal fun resultCard(
    totalMembers: Int,
    todayAbility: String,
    abilityScore: Int,
    membershipCount: Int,
    theme: String,
    progress: Int,
    lastDayLabel: String,
    onMembershipClicked: () -> Unit,
    onCloseClicked: (Boolean) -> Unit
) {
    // remember keeps one brush across recompositions. A linearGradient with no start or end runs
    // from the top-left to the bottom-right of the area it fills, which here is the right tile.
    val cardBrush = remember {
        Brush.linearGradient(listOf(Color(0xFFFF4044), Color(0xFFCA00DC)))
    }
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Any theme other than "1" is styled like "0".
            val title = when (theme) {
                "0" -> stringResource(2131952114)
                "1" -> stringResource(2131952031)
                else -> stringResource(2131952114)
            }
            // Theme "1" shrinks the title to 23 sp and sets AppFontFamily and a 26 sp line height.
            // The other branches keep headline's family and line height and set only the colour,
            // 24 sp and centring.
            val titleStyle = when (theme) {
                "0" -> AppTypography.headline.copy(color = Color.White, fontSize = 24.sp, textAlign = TextAlign.Center)
                "1" -> AppTypography.headline.copy(
                    color = Color.White,
                    fontSize = 23.sp,
                    fontFamily = AppFontFamily,
                    textAlign = TextAlign.Center,
                    lineHeight = 26.sp
                )
                else -> AppTypography.headline.copy(color = Color.White, fontSize = 24.sp, textAlign = TextAlign.Center)
            }
            Text(text = title, style = titleStyle)
            // totalMembers fills the string's format argument, shown in 80% white. The same count
            // is later handed to DayProgress.
            Text(
                text = stringResource(2131952113, totalMembers),
                style = AppTypography.body.copy(
                    color = Color.White.copy(alpha = 0.8f),
                    textAlign = TextAlign.Center,
                    lineHeight = 15.4.sp
                )
            )
        }
        // A fixed 240 dp square is centred in the card. For themes other than "0" it keeps that
        // height, even though it then holds only the ability text at its bottom.
        Box(
            modifier = Modifier.size(240.dp).align(Alignment.CenterHorizontally),
            contentAlignment = Alignment.Center
        ) {
            // The two images appear only for theme "0".
            if (theme == "0") {
                // Listed first, this cropped image fills the whole square beneath the 80 dp image
                // and the text column. The box centres both images.
                Image(
                    painter = painterResource(2131231243),
                    contentDescription = null,
                    modifier = Modifier.size(240.dp),
                    contentScale = ContentScale.Crop
                )
                Image(
                    painter = painterResource(2131231211),
                    contentDescription = null,
                    modifier = Modifier.size(80.dp)
                )
            }
            // Aligned to the box's bottom centre, this column overlays the images instead of
            // following them.
            Column(modifier = Modifier.align(Alignment.BottomCenter)) {
                // Modifier order matters here. The shadow and white pill come before the padding,
                // so they span the text plus 12 dp on each side and 4 dp above and below.
                Text(
                    text = todayAbility,
                    modifier = Modifier
                        .coloredShadow(elevation = 5.0.dp, shape = RoundedCornerShape(20), color = Color(0xFFCA0030))
                        .drawBehind {
                            // A corner radius of half the height draws a pill whatever size the
                            // text takes.
                            drawRoundRect(color = Color.White, cornerRadius = CornerRadius(size.height / 2))
                        }
                        .padding(horizontal = 12.dp, vertical = 4.dp)
                        .align(Alignment.CenterHorizontally),
                    fontFamily = AppFontFamily,
                    style = AppTypography.headline.copy(color = Color.DarkGray, fontSize = 16.sp)
                )
                Spacer(modifier = Modifier.height(4.dp))
                // abilityScore fills this string's format argument, shown in white at 24 sp below
                // a 4 dp gap.
                Text(
                    text = stringResource(2131951930, abilityScore),
                    fontFamily = AppFontFamily,
                    style = AppTypography.headline.copy(color = Color.White, fontSize = 24.sp)
                )
            }
        }
        // DayProgress gets the member count, last-day label, progress and theme. The 24 dp
        // vertical padding spaces it from the picture above and the tiles below.
        DayProgress(totalMembers, lastDayLabel, progress, theme, Modifier.padding(vertical = 24.dp))
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Both tiles have weight 1 with an 8 dp spacer between them, so the row splits evenly.
            // On a 328 dp row, each tile is (328 − 8) / 2 = 160 dp wide.
            Row {
                // Left tile: a tap goes through singleClickable and calls onCloseClicked(true).
                // The tile is 110 dp high to match the right one.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(110.dp)
                        .weight(1f, true)
                        .clip(RoundedCornerShape(12.dp))
                        .background(Color(0xFF1B1B1B), RoundedCornerShape(16.dp))
                        .singleClickable(onClick = { onCloseClicked(true) }),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(2131952111),
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                        style = AppTypography.title.copy(
                            color = Color.White,
                            fontSize = 18.sp,
                            textAlign = TextAlign.Center,
                            lineHeight = 23.4.sp
                        )
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    // This is the same pill as the ability text, but with a 20% white fill and no
                    // shadow.
                    Text(
                        text = stringResource(2131951986),
                        modifier = Modifier
                            .drawBehind {
                                drawRoundRect(
                                    color = Color.White.copy(alpha = 0.2f),
                                    cornerRadius = CornerRadius(size.height / 2)
                                )
                            }
                            .padding(horizontal = 12.dp, vertical = 4.dp)
                            .align(Alignment.CenterHorizontally),
                        style = AppTypography.label.copy(
                            color = Color.White,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Center
                        )
                    )
                }
                Spacer(modifier = Modifier.width(8.dp))
                // Right tile: the weight, height, clip, gradient and click are built here, and
                // themeLabel applies them to its own column. Only the tile's inner text styling
                // depends on the theme.
                themeLabel(
                    membershipCount = membershipCount,
                    theme = theme,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(110.dp)
                        .weight(1f, true)
                        .clip(RoundedCornerShape(12.dp))
                        .background(cardBrush, RoundedCornerShape(16.dp))
                        .clickable { onMembershipClicked() }
                )
            }
            // The composition local A1_2.b holds AppLocalValue inside CloseButton only. The button
            // gets the same onCloseClicked and theme as the card.
            CompositionLocalProvider(A1_2.b provides AppLocalValue) {
                CloseButton(onCloseClicked = onCloseClicked, theme = theme)
            }
        }
    }
}

/**
 * Draws the right tile's contents: the membership count line and a pill whose fill and text
 * brushes swap per theme. Theme "1" puts dark gray text on a four-stop gold gradient. Theme "0"
 * and any other theme put red-to-violet gradient text on a dark gray pill.
 */
@Composable
fun themeLabel(membershipCount: Int, theme: String, modifier: Modifier) {
    // Background behind the label text
    val backgroundBrush: Brush = when (theme) {
        "0" -> SolidColor(Color.DarkGray)
        "1" -> Brush.linearGradient(
            listOf(Color(0xFFF39600), Color(0xFFFFE870), Color(0xFFFFD400), Color(0xFFFAB300))
        )
        else -> SolidColor(Color.DarkGray)
    }
    // Fill of the label text itself
    val textBrush: Brush = when (theme) {
        "0" -> Brush.linearGradient(listOf(Color(0xFFFF4044), Color(0xFFCA00DC)))
        "1" -> SolidColor(Color.DarkGray)
        else -> Brush.linearGradient(listOf(Color(0xFFFF4044), Color(0xFFCA00DC)))
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // membershipCount fills the string's format argument. The style matches the left tile's
        // title.
        Text(
            text = stringResource(2131952032, membershipCount),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            style = AppTypography.title.copy(
                color = Color.White,
                fontSize = 18.sp,
                textAlign = TextAlign.Center,
                lineHeight = 23.4.sp
            )
        )
        Spacer(modifier = Modifier.height(12.dp))
        // Font padding is turned off below so the pill fits the text's line height.
        Text(
            text = stringResource(2131951950),
            modifier = Modifier
                .drawBehind {
                    // The half-height radius keeps the pill fully round at any text width, as with
                    // the card's other pills.
                    drawRoundRect(brush = backgroundBrush, cornerRadius = CornerRadius(size.height / 2))
                }
                .padding(horizontal = 12.dp, vertical = 4.dp)
                .align(Alignment.CenterHorizontally),
            style = TextStyle(
                brush = textBrush,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFontFamily,
                textAlign = TextAlign.Center,
                lineHeight = 18.2.sp,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            )
        )
    }
}
