package com.google.android.material.sidesheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import U.callComposable
import U.colorOf
import U.textUnitOf
import app.animation.m_2
import app.common.SharedLambdas
import app.mileage.MileageLabelLambda
import app.navigation.Back
import app.navigation.NavResultHandler
import coil.compose.AsyncImage
import com.prinovio.loki.R
import com.prinovio.loki.domain.gacha.model.Gacha
import com.prinovio.loki.feature.gacha.purchase.intent.TelleBexIntent
import purchase.ShowPurchaseDialog

/**
 * The mileage exchange's pager, by the name that app.gacha.purchase.TelleBexScreen calls it (the
 * first commit's a_2.kt, out of the build, holds only its compiled form), and the animated number
 * that app.mileage's mileage row calls.
 */
object a_2 {

    /**
     * The exchangeable cards ([collections]) a page each, on a dark background: the card's
     * picture, name and mileage price; under them the exchange of the current page's card, which
     * asks [onDraw] for its purchase dialog (a card the user owns shows as owned); the close at
     * the top goes back through [onClose].
     */
    @Composable
    fun l(
        pagerState: PagerState,
        collections: List<Gacha>,
        onClose: NavResultHandler,
        onDraw: (TelleBexIntent) -> Unit,
        modifier: Modifier,
    ) {
        Box(Modifier.fillMaxSize().background(Color(0xFF2E2E2E))) {
            Text(
                stringResource(R.string.common_close),
                color = Color.White,
                modifier = Modifier.align(Alignment.TopEnd).clickable { onClose(Back) }.padding(16.dp),
            )
            Column(
                modifier = Modifier.align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(32.dp),
            ) {
                HorizontalPager(pagerState, modifier.fillMaxWidth()) { page ->
                    val gacha = collections[page]
                    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        Box(Modifier.size(160.dp, 256.dp).background(Color(0xFF5E5E5E), RoundedCornerShape(8.dp))) {
                            AsyncImage(model = gacha.mainImageUrl, contentDescription = null, contentScale = ContentScale.Crop, modifier = Modifier.fillMaxSize())
                        }
                        Text(gacha.displayName, color = Color.White)
                        Row(horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
                            Image(painterResource(R.drawable.achive), contentDescription = null, modifier = Modifier.size(16.dp))
                            Text(gacha.mileagePrice.toString(), color = Color.White)
                        }
                    }
                }
                val current = collections[pagerState.currentPage]
                Button(
                    onClick = { onDraw(ShowPurchaseDialog(current)) },
                    enabled = !current.alreadyHave,
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFFF007A)),
                    modifier = Modifier.height(50.dp),
                ) {
                    Text(stringResource(if (current.alreadyHave) R.string.gacha_exchange_owned else R.string.gacha_exchange), color = Color.White)
                }
            }
        }
    }

    /**
     * An animated number ([number]'s value, padded to [minLength] places with zeros when
     * [padWithZeros]) after its [label], in [color] (a packed Color; Unspecified leaves the
     * style's) and [style] with the given font, size, spacing and line height: each digit rolls to
     * its value (app.ui6.AnimatedDigit, by the [content] of its place), in a row of
     * app.mileage.MileageLabelLambda.
     */
    @Suppress("UNUSED_PARAMETER")
    @Composable
    fun u(
        number: () -> Any?,
        modifier: Modifier?,
        minLength: Int,
        label: String?,
        color: Long,
        fontSize: Long,
        fontFamily: FontFamily?,
        fontWeight: FontWeight?,
        fontStyle: FontStyle?,
        letterSpacing: Long,
        textAlign: TextAlign?,
        textDirection: TextDirection?,
        lineHeight: Long,
        maxLines: Int,
        softWrap: Boolean,
        padWithZeros: Boolean,
        style: TextStyle?,
        content: ((Int) -> m_2)?,
    ) {
        val textStyle = (style ?: LocalTextStyle.current).merge(
            TextStyle(
                fontSize = textUnitOf(fontSize), fontFamily = fontFamily, fontWeight = fontWeight, fontStyle = fontStyle,
                letterSpacing = textUnitOf(letterSpacing), lineHeight = textUnitOf(lineHeight),
            )
        )
        val text = number().toString().padStart(minLength, if (padWithZeros) '0' else ' ')
        val measurer = rememberTextMeasurer()
        val digitWidth = remember(measurer, textStyle) { ('0'..'9').maxOf { measurer.measure(it.toString(), textStyle).size.width } }
        val digitHeight = remember(measurer, textStyle) { measurer.measure("0", textStyle).size.height }
        val textColor = if (color == Color.Unspecified.value.toLong()) textStyle.color else colorOf(color)
        MileageLabelLambda(modifier ?: Modifier, label, text, textColor, textStyle, 0f, digitWidth, digitHeight, content ?: SharedLambdas(13))
            .invoke(currentComposer, 0)
    }

    /** [u] with an explicit composer, as its restart lambda (app.mileage.NumberDisplayLambda) calls it. */
    @Suppress("UNUSED_PARAMETER")
    @JvmName("uWithComposer")
    fun u(
        number: () -> Any?, modifier: Modifier?, minLength: Int, label: String?, color: Long, fontSize: Long,
        fontFamily: FontFamily?, fontWeight: FontWeight?, fontStyle: FontStyle?, letterSpacing: Long,
        textAlign: TextAlign?, textDirection: TextDirection?, lineHeight: Long, maxLines: Int, softWrap: Boolean,
        padWithZeros: Boolean, style: TextStyle?, content: ((Int) -> m_2)?, composer: Composer, changed: Int, changed1: Int,
    ) = callComposable(composer) {
        u(number, modifier, minLength, label, color, fontSize, fontFamily, fontWeight, fontStyle, letterSpacing,
            textAlign, textDirection, lineHeight, maxLines, softWrap, padWithZeros, style, content)
    }
}
