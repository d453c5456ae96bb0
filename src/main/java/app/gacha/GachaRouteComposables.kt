package app.gacha

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.gacha.confirm.AgreeClicked
import app.gacha.confirm.BackClicked
import app.gacha.confirm.CloseClicked
import app.gacha.confirm.ConfirmMisaTra
import app.gacha.confirm.DetailsClicked
import app.gacha.confirm.DismissClicked
import app.gacha.confirm.DismissConfirm
import app.gacha.confirm.DrawCancel
import app.gacha.confirm.DrawClicked
import app.gacha.confirm.GachaConfirmAction
import app.gacha.confirm.HistoryClicked
import app.gacha.confirm.PurchaseClicked
import app.gacha.confirm.RetryClicked
import app.gacha.dialog.MisaTraDialogState
import app.gacha.draw2.DrawOption
import app.gacha.draw2.MisaTraOptionContent
import app.gacha.event.OpenStoreEvent
import app.navigation.NavResultHandler2
import com.prinovio.loki.R
import misatra.Close

/**
 * The gacha draw screen (the multi-draw route), as app.profile.ComposeContentAction (kind 15)
 * names it: the draw's phases, each drawn by the first commit's phase content
 * ([GachaContentLambda]) from the video to the result, a skip for the phases that may be skipped,
 * and the redraw confirmation (MisaTraOptionContent). Leaving, and a redraw that the gems don't
 * cover (the gem store), go to [onResult].
 */
object GachaRouteComposables {

    @Composable
    fun GachaRoute(onResult: NavResultHandler2, viewModel: MisaTraViewModel) {
        val state by viewModel.uiState2.collectAsStateWithLifecycle()
        val context = LocalContext.current
        val onAction: (Any?) -> Any? = remember(viewModel, onResult) {
            { action ->
                when (action) {
                    // The end of a playing phase, or its skip, shows the result.
                    DrawClicked, DetailsClicked, HistoryClicked, DismissConfirm -> viewModel.showResult()
                    RetryClicked -> viewModel.requestRedraw()
                    is GachaConfirmAction -> viewModel.onConfirmAction(action)
                    AgreeClicked, DismissClicked -> viewModel.dismissDialog()
                    CloseClicked, BackClicked, PurchaseClicked -> onResult(Close)
                }
                Unit
            }
        }
        BackHandler { onAction(BackClicked) }

        Box(Modifier.fillMaxSize().background(Color.Black)) {
            AnimatedContent(targetState = state.phase, label = "draw phase") { phase ->
                val phaseContent = remember(onAction, context) { GachaContentLambda(onAction, 0, context) }
                phaseContent.invoke(this, phase, currentComposer, 0)
            }
            if (state.phase.isSkippable) {
                Text(
                    text = stringResource(R.string.common_skip),
                    color = Color.White,
                    modifier = Modifier.align(Alignment.TopEnd).clickable { onAction(DrawClicked) }.padding(16.dp),
                )
            }
        }

        val dialog = state.misaTraDialogState
        if (dialog is MisaTraDialogState) {
            // A redraw that the gems cover goes to the server; one they don't cover opens the gem store.
            Dialog(onDismissRequest = { onAction(DrawCancel) }) {
                MisaTraOptionContent(
                    onDismiss = { onAction(DrawCancel) },
                    onConfirm = { option, _ ->
                        if (dialog.canAfford) {
                            onAction(ConfirmMisaTra(option))
                        } else {
                            viewModel.dismissDialog()
                            onResult(OpenStoreEvent)
                        }
                    },
                    drawState = DrawOption(dialog.drawOption, true),
                )
            }
        }
    }
}
