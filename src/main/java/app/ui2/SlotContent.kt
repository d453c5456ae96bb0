/*
 * Supplies seven fixed pieces of composable content, chosen by slotIndex: a button label, a 400 dp
 * spacer, the two chat_account_deleting texts, a 16 spacer, a baseline-aligned text-button label
 * and a padded snackbar. Each case runs its own skip check on the changed flags and calls
 * skipToGroupEnd when nothing needs redrawing. Slots 0 to 4 ignore the first argument. Slot 5
 * casts it to RowScope, and any higher slot casts it to SnackbarData, throwing on any other type.
 */
package app.ui2

import com.prinovio.loki.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.Typography2
import app.ui.components.VerticalSpacer
import app.ui.style.Dimens
import ui.colors.ComposeMaterialColors as MaterialColors

class SlotContent(
    private val slotIndex: Int
) : Function3<Any, Composer, Int, Unit> {
    override fun invoke(
        buttonScope: Any,
        composer: Composer,
        changed: Int
    ) {
        when(slotIndex){
            0 -> {
                // Mask 81 covers bits 0, 4 and 6. A slot with no tracked argument may skip only
                // when bit 4 alone is set (value 16) and the composer is skipping. Slots 1 to 4
                // repeat this check.
                if ((changed and 81) != 16 || !composer.skipping) {
                    Text(
                        stringResource(R.string.toast_socket_event_onOpen, composer),
                        color = Color.White,
                        style = Typography2.typography.button,
                        composer = composer,
                        changed = 384
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if ((changed and 81) != 16 || !composer.skipping) {
                    Spacer(Modifier.height(400.dp), composer)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                if ((changed and 81) != 16 || !composer.skipping) {
                    Text(
                        stringResource(R.string.chat_account_deleting, composer),
                        style = Typography2.typography.body.copy(color = Color.White),
                        composer = composer,
                        changed = 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                if ((changed and 81) != 16 || !composer.skipping) {
                    val text = stringResource(R.string.chat_account_deleting_warning, composer)
                    val style = Typography2.typography.body.copy(color = Color.White)
                    Text(
                        text,
                        modifier = Modifier.padding(top = 16.dp),
                        style = style,
                        composer = composer,
                        changed = 48
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                if ((changed and 81) != 16 || !composer.skipping) {
                    VerticalSpacer(16, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                val rowScope = buttonScope as RowScope
                // When the caller left bits 1 to 3 (mask 14) empty, the composer is asked about
                // the RowScope, and 4 (changed) or 2 (unchanged) is ORed in.
                val dirty = if ((changed and 14) == 0) {
                    changed or if (composer.changed(rowScope)) {
                        4
                    } else {
                        2
                    }
                } else {
                    changed
                }
                // Mask 91 covers bits 0, 1, 3, 4 and 6, and skipping needs exactly bits 1 and 4
                // (value 18). For example, changed 16 with an unchanged scope gives 18, so the
                // label is skipped. A changed scope gives 20, which masks to 16, so the label
                // composes.
                if ((dirty and 91) != 18 || !composer.skipping) {
                    Text(
                        stringResource(R.string.profile_show_profile, composer),
                        modifier = with(rowScope) { Modifier.alignByBaseline() },
                        color = Color.White,
                        style = Typography2.typography.textButton,
                        composer = composer,
                        changed = 384
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Every slotIndex of 6 or above lands here. The dirty and 91 rule from slot 5
                // applies, tracking the SnackbarData instead of a RowScope.
                val snackbarData = buttonScope as SnackbarData
                val dirty = if ((changed and 14) == 0) {
                    changed or if (composer.changed(snackbarData)) {
                        4
                    } else {
                        2
                    }
                } else {
                    changed
                }
                if ((dirty and 91) != 18 || !composer.skipping) {
                    val containerColor = MaterialColors.snackbarBackground
                    val contentColor = Color.White
                    val horizontalPadding = Dimens.screenHorizontalPadding
                    // Start and end padding both use the screen horizontal padding. The action and
                    // the content are both built from the same snackbarData.
                    Snackbar(
                        modifier = Modifier.padding(
                            start = horizontalPadding,
                            end = horizontalPadding,
                            bottom = Dimens.snackbarBottomPadding
                        ),
                        action = c0.c_2.b(
                            1815188740,
                            SnackbarActionLambda(0, snackbarData.visuals, snackbarData),
                            composer
                        ),
                        containerColor = containerColor,
                        contentColor = contentColor,
                        content = c0.c_2.b(738527228, SnackbarContentLambda(snackbarData, 0), composer),
                        composer = composer,
                        changed = 806879280
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }

    /**
     * Each field is one shared instance. Since slotIndex is their only state, reusing them across
     * compositions carries nothing over.
     */
    companion object {
        @JvmField
        val buttonLabel = SlotContent(0)

        @JvmField
        val bottomSpacerItem = SlotContent(1)

        @JvmField
        val deletingTitleItem = SlotContent(2)

        @JvmField
        val deletingWarningItem = SlotContent(3)

        @JvmField
        val spacerItem = SlotContent(4)

        @JvmField
        val textButtonLabel = SlotContent(5)

        @JvmField
        val snackbar = SlotContent(6)
    }
}
