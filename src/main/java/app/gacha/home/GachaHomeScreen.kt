package app.gacha.home

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.events.ActionDone
import app.gacha.draw.GachaIntent
import app.gacha.draw.LogDrawEvent
import app.gacha.draw2.DrawOption
import app.gacha.draw2.MisaTraOptionContent
import app.gacha.draw2.rate
import app.gacha.state.Dialog as GachaDialog
import app.gacha2.GachaViewModel
import app.state.ResultState
import app.theme.AppTypography
import color.AppColors
import com.prinovio.loki.R
import com.prinovio.loki.domain.gacha.model.GachaProbability
import gacharesult.CollectionResult
import gacharesult.DrawResult
import gacharesult.MisaTraResult
import gacharesult.StoreResult
import app.gacha.event.OpenStoreEvent
import navigation2.CapturedHandler

/**
 * The gacha home, as app.profile.ComposeContentAction (kind 22) names it: the first commit's parts
 * of the gacha home (its corner toggle, [GachaContentLayout]; the banner and draw buttons,
 * [MisaTraContent]; the draw confirmation, MisaTraOptionContent with [DrawOptionClickHandler])
 * over the gacha view model, and the way to the gacha collection (no first-commit control of the
 * tab opens it), a plain control at the top. While the corner toggle is expanded, the draw
 * probabilities show over the draws (rows as the out app/ui/compose/ContentItemRenderer.kt kind 3
 * draws them); back collapses the toggle.
 */
object GachaHomeScreen {

    @Composable
    fun GachaHomeRoute(viewModel: GachaViewModel, onResult: (MisaTraResult) -> Unit) {
        val state by viewModel.uiState3.collectAsStateWithLifecycle()
        val baseState by viewModel.uiState.collectAsStateWithLifecycle()
        // Every intent of the screen goes to the view model.
        val dispatcher: CapturedHandler = remember(viewModel) { { intent -> viewModel.handleIntent(intent as GachaIntent) } }
        val expanded = remember { mutableStateOf(false) }

        LaunchedEffect(Unit) { viewModel.handleIntent(GachaIntent.LoadAll) }

        // A finished draw is logged and its result opens on the draw screen.
        LaunchedEffect(baseState.actionState) {
            val event = (baseState.actionState as? ActionDone)?.event
            if (event is ResultState) {
                viewModel.handleIntent(LogDrawEvent(event))
                onResult(DrawResult(event.drawOption, event.result))
            }
        }

        Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
            MisaTraContent(0, dispatcher as (Any?) -> Unit, state, true).invoke(null)
            if (expanded.value) {
                BackHandler { expanded.value = false }
                // The list starts below the corner toggle (63 dp, its label and margins).
                LazyColumn(Modifier.fillMaxSize().background(Color.Black), contentPadding = PaddingValues(top = 100.dp)) {
                    itemsIndexed(state.transactionsLatest) { index, item -> GachaProbabilityRow(index, item) }
                }
            }
            AnimatedVisibility(visible = true) { GachaContentLayout(expanded, true).invoke(this) }
            Text(
                stringResource(R.string.gacha_collection_title),
                color = Color.White,
                modifier = Modifier.align(Alignment.TopStart).padding(16.dp)
                    .background(Color(0xFF5E5E5E), RoundedCornerShape(50))
                    .clickable { onResult(CollectionResult) }
                    .padding(horizontal = 12.dp, vertical = 6.dp),
            )
        }

        val dialog = state.dialog
        if (dialog is GachaDialog.DrawOption) {
            // A confirmed draw that the gems cover goes to the server; one they don't cover opens
            // the gem store. A draw from the home is never a repeat of the last one (that is the
            // draw screen's redraw), so the card asks with its first-draw texts.
            val onConfirm = DrawOptionClickHandler(dispatcher, state) { event ->
                viewModel.handleIntent(GachaIntent.DismissDialog)
                if (event == OpenStoreEvent) onResult(StoreResult)
            }
            Dialog(onDismissRequest = { viewModel.handleIntent(GachaIntent.DismissDialog) }) {
                MisaTraOptionContent(
                    onDismiss = { viewModel.handleIntent(GachaIntent.DismissDialog) },
                    onConfirm = { option, _ -> onConfirm(dialog.canExchange, option) },
                    drawState = DrawOption(dialog.drawOption, false),
                )
            }
        }
    }

    /** A draw probability: the grade's stars, the card's name and its rate, on alternating backgrounds. */
    @Composable
    private fun GachaProbabilityRow(index: Int, item: GachaProbability) {
        Row(
            Modifier.fillMaxWidth()
                .background(if (index % 2 == 0) Color.Transparent else AppColors.RowHighlight.copy(alpha = 0.5f))
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(Modifier.width(54.dp), horizontalArrangement = Arrangement.spacedBy(2.dp)) {
                repeat(item.grade) { Image(painterResource(R.drawable.icon), null, Modifier.size(12.dp)) }
            }
            Text(
                item.itemName,
                Modifier.weight(1f).padding(horizontal = 12.dp),
                style = AppTypography.typography.titleSmall.copy(color = Color.White, lineHeight = 16.9.sp),
            )
            Text(item.rate, style = AppTypography.bodySmall.copy(color = Color.White, fontWeight = FontWeight.Bold))
        }
    }
}
