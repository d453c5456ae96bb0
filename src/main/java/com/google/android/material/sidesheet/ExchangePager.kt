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
import app.navigation.Back
import app.navigation.NavResultHandler
import coil.compose.AsyncImage
import com.prinovio.loki.R
import com.prinovio.loki.domain.gacha.model.Gacha
import com.prinovio.loki.feature.gacha.purchase.intent.TelleBexIntent
import purchase.ShowPurchaseDialog

/**
 * The mileage exchange's pager, by the name that app.gacha.purchase.TelleBexScreen calls it (the
 * first commit's a_2.kt, out of the build, holds only its compiled form).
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
}
