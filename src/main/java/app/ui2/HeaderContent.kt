/*
 * Supplies two composable header pieces, chosen by kind, from one two-argument function that
 * receives a Composer and a changed bitmask. Kind 0 emits a row node by hand that holds the title
 * text from titleRes, a 4-unit horizontal space and a fixed 20 dp image. Any other kind treats
 * titleRes as a drawable and shows it as a tinted icon with 10 dp padding. Both kinds skip their
 * body when the changed flags report nothing new and the composer allows skipping.
 */
package app.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.compose.HorizontalSpace
import app.ui.compose.applyCompositeKeyHash
import app.ui.theme.AppTypography
import app.ui.theme.Palette
import androidx.compose.ui.res.stringResource

/**
 * titleRes is a string resource for kind 0 but a drawable resource for every other kind, so the
 * same instance is only valid for one of the two uses.
 */
class HeaderContent(
    @JvmField val titleRes: Int,
    @JvmField val kind: Int,
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                // The mask 0xb keeps bits 1, 2 and 8. For example, changed = 2 gives 2, so the
                // body is skipped when the composer is skipping, while changed = 3 gives 3 and
                // always recomposes.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier.padding(horizontal = 12.dp)
                    // Children are laid out from the start and centred vertically in a row padded
                    // by 12 dp on each side.
                    val measurePolicy = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
                    val compoundKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    val factory = ComposeUiNode.Constructor
                    // startReusableNode here is closed by the endNode below. Every child call
                    // between them becomes a child of this row node.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        applyCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // The title is read from titleRes on every recomposition of the row, so a
                    // locale change updates it without a new instance.
                    Text(
                        stringResource(titleRes, composer), null, Palette.headerText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, AppTypography.title, composer, 384, 0, 65530,
                    )
                    HorizontalSpace(4, composer, 6)
                    Image(
                        painterResource(2131231088, composer, 0), null, Modifier.size(20.dp),
                        null, null, 0.0f, null, composer, 440, 120,
                    )
                    composer.endNode()
                }
            }
            else -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier.padding(10.dp)
                    // The empty content description gives the icon no label for accessibility, and
                    // Palette.iconTint is applied over the drawable's own colours.
                    Icon(painterResource(titleRes, composer, 0), "", modifier, Palette.iconTint, composer, 3512, 0)
                }
            }
        }
        return Unit
    }
}
