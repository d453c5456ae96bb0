/*
 * Renders one of two gacha screens chosen by kind, and reads state and callback through unchecked
 * casts. Kind 0 lays a banner image and a row of draw buttons along the bottom of the screen. When
 * a current draw option exists, its button comes first, and the row's gaps, padding and width cap
 * change to fit it. Any other kind waits for the DefaultState status to equal ReadyStatus, then
 * shows a caption and a switch item below the top inset taken from the first argument. The
 * callback is never called here; it is passed into each button or switch wrapper.
 */
package app.gacha.home

import com.prinovio.loki.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import T0.c
import app.character.ui2.SettingsScreens
import app.common.ForwardingCallback
import app.events.DefaultState
import app.events.ReadyStatus
import app.gacha.draw.DrawButtonStyle
import app.gacha.draw2.MisaTraComposables
import app.gacha.state.GachaState
import navigation2.CapturedHandler as ActionDispatcher
import app.profile.DrawOptionCallback
import app.ui.compose.ActionCallback
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * For kind 0, state must be a GachaState and callback an ActionDispatcher. For any other kind,
 * state must be a DefaultState and the first argument PaddingValues. Otherwise the casts throw
 * ClassCastException. selectable is passed to every button and to the switch.
 */
class MisaTraContent(
    private val kind: Int,
    private val callback: Function1<Any?, Unit>,
    private val state: Any?,
    private val selectable: Boolean
) {
    @Composable
    operator fun invoke(first: Any?) {
        when (kind) {
            // Draw options overlay
            0 -> {
                val gachaState = state as GachaState
                Box(modifier = Modifier.fillMaxSize()) {
                    Column(
                        modifier = Modifier.align(Alignment.BottomCenter),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Box(
                            modifier = Modifier.widthIn(max = 292.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            AsyncImage(
                                model = ImageRequest.Builder(LocalContext.current)
                                    .data(gachaState.banner.imageUrl)
                                    .crossfade(true)
                                    .build(),
                                contentDescription = null,
                                modifier = Modifier.fillMaxWidth(),
                                contentScale = ContentScale.FillWidth
                            )
                        }

                        // A non-null drawOption selects the wide layout and adds a leading button
                        // for that option.
                        val selectedOption = gachaState.drawOption
                        val hasSelection = selectedOption != null
                        val spacing = if (hasSelection) 8.dp else 10.dp
                        // With a selection the row uses 8 dp gaps, 12 dp side padding and a 460 dp
                        // cap; without one it uses 10, 48 and 320. On a 400 dp screen that gives
                        // min(376, 460) = 376 dp and min(304, 320) = 304 dp of row width.
                        val maxWidth = if (hasSelection) 460.dp else 320.dp
                        Row(
                            modifier = Modifier
                                .padding(horizontal = if (hasSelection) 12.dp else 48.dp)
                                .widthIn(max = maxWidth)
                                .fillMaxWidth()
                                .padding(top = 34.dp, bottom = 48.dp),
                            horizontalArrangement = Arrangement.spacedBy(spacing)
                        ) {
                            // Every button has weight 1, so the row width minus the gaps is split
                            // evenly. For example, 376 dp with a selection and two options gives
                            // three buttons and two 8 dp gaps, so (376 - 16) / 3 = 120 dp each.
                            val buttonModifier = Modifier.weight(1f).height(73.dp)
                            val actionDispatcher = callback as ActionDispatcher
                            if (selectedOption != null) {
                                MisaTraComposables.drawSelectedOption(
                                    buttonModifier,
                                    selectable,
                                    selectedOption.title,
                                    selectedOption.description ?: "",
                                    ActionCallback(28, actionDispatcher, selectedOption)
                                )
                            }
                            for (drawOption in gachaState.drawOptions) {
                                // A present selection makes every listed button PrimaryGradient.
                                // Without one, the option whose type has ordinal 1 gets
                                // PrimarySolid and all others get SecondaryGradient.
                                val buttonStyle = if (selectedOption != null) {
                                    DrawButtonStyle.PrimaryGradient
                                } else if (drawOption.type.ordinal == 1) {
                                    DrawButtonStyle.PrimarySolid
                                } else {
                                    DrawButtonStyle.SecondaryGradient
                                }
                                MisaTraComposables.drawTitle(
                                    drawOption.title,
                                    drawOption,
                                    buttonStyle,
                                    buttonModifier,
                                    false,
                                    selectable,
                                    DrawOptionCallback(actionDispatcher, drawOption, gachaState, 15)
                                )
                            }
                        }
                    }
                }
            }
            // Content below the top bar, shown once the state is ready
            else -> {
                // Only the top inset is applied, so content starts below the top bar while bottom
                // and side insets are ignored.
                val paddingValues = first as PaddingValues
                // Any status other than ReadyStatus draws nothing, leaving the area empty until
                // the state becomes ready.
                if ((state as DefaultState).status == ReadyStatus) {
                    Column(
                        modifier = Modifier
                            .padding(top = paddingValues.calculateTopPadding())
                            .fillMaxSize()
                    ) {
                        Text(
                            text = stringResource(R.string.draw_select_refresh_title),
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                            color = Color(0xFFB3B3B3),
                            fontSize = 12.sp,
                            fontWeight = T0.A_2.c,
                            lineHeight = 15.6.sp
                        )
                        val message = stringResource(R.string.draw_select_refresh_message)
                        // Keyed on callback: the wrapper is reused across recompositions and
                        // rebuilt only when a different callback instance arrives.
                        val onCheckedChange = remember(callback) { ForwardingCallback(8, callback) }
                        SettingsScreens.SwitchItem(
                            onCheckedChange,
                            null,
                            message,
                            selectable,
                            false
                        )
                    }
                }
            }
        }
    }
}
