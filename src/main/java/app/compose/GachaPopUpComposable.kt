/*
 * Emits the header of a gacha pop-up inside a column: a centred bold title from the main string
 * resource, followed by a centred second text from the
 * select_the_best_character_to_replace_main_character resource. Both texts share the white colour,
 * bold weight and body font family, and they differ in size, line height, modifier and trailing
 * integers. As a singleton Function3, it takes the column scope, the composer and a change mask,
 * and emits nothing when the mask and composer allow skipping.
 */
package app.compose

import app.theme.AppFontFamilies as FontFamilies
import app.ui.gacha.StateHolderFactory
import com.prinovio.loki.R
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.graphics.Color as Color2
import androidx.compose.foundation.layout.ColumnScope
import R.TextComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.text.style.TextIndent
import ui.ModifierCompanion
import U.getSkipping
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

object GachaPopUpComposable : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        p1: ColumnScope,
        composer: Composer,
        p3: Int
    ) {
        // Nothing changed: skip the group when the composer allows it
        if ((p3 and 0x51) == 16 && (composer as ComposerImpl).getSkipping()) {
            // Skipping keeps what was emitted before, so both text calls are bypassed entirely.
            composer.skipToGroupEnd()
        } else {
            val modifier = ModifierCompanion.INSTANCE
            // The title and subtitle each derive a separate modifier from the same base companion
            // modifier, so changing one leaves the other untouched.
            val titleModifier = androidx.compose.foundation.layout.a_2.q(modifier, 0f, 6f, 0f, 0f, 13)
            val main = StateHolderFactory.resolveString(composer, R.string.main)
            val white = Color2.White
            val fontSize16 = 16.sp
            val ralewayFontFamily = FontFamilies.bodyFonts
            val fontWeightBold = FontWeight.Bold
            // Arguments are positional, so inserting or reordering one shifts every later
            // parameter; the three trailing integers are passed through alongside the composer.
            TextComposable.text(
                main,
                titleModifier,
                white,
                fontSize16,
                null,
                fontWeightBold,
                ralewayFontFamily,
                0L,
                null,
                TextAlign.Center,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                200112,
                0,
                130448
            )
            val subtitleModifier = androidx.compose.foundation.layout.a_2.q(modifier, 0f, 4f, 0f, 16f, 5)
            val selectTheBestCharacterToReplaceMainCharacter = StateHolderFactory.resolveString(
                composer,
                R.string.select_the_best_character_to_replace_main_character
            )
            val otherFontSize14 = 14.sp
            val lineHeight21 = 21.sp
            // Repeats the title's argument layout, but uses 14 sp text and a 21 sp line height
            // where the title passes 0L, and uses different trailing integers.
            TextComposable.text(
                selectTheBestCharacterToReplaceMainCharacter,
                subtitleModifier,
                white,
                otherFontSize14,
                null,
                fontWeightBold,
                ralewayFontFamily,
                0L,
                null,
                TextAlign.Center,
                lineHeight21,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                200112,
                6,
                129424
            )
        }
    }
}
