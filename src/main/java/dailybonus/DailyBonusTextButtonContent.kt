/*
 * Draws the label of the daily bonus text button as a localized string in white 14sp body font,
 * rendered by TextComposable.text with the current composer.
 */
package dailybonus

import androidx.compose.runtime.Composer
import app.fonts.FontWeight
import androidx.compose.ui.graphics.Color as Color2
import R.TextComposable
import modifiers.ModifierCompanion
import app.ui.gacha.StateHolderFactory
import scopes.ButtonScope
import app.theme.AppFontFamilies as FontFamilies
import com.prinovio.loki.R
import androidx.compose.ui.unit.sp

internal object DailyBonusTextButtonContent : Function3<ButtonScope, Composer, Int, Unit> {

    /**
     * Receives the button scope, the composer and a change bitmask. The scope is never read, and
     * the composer is passed down so the text joins the current composition.
     */
    override fun invoke(
        scope: ButtonScope,
        composer: Composer,
        changed: Int
    ) {
        // Nothing changed since the last composition: skip the label
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Color, size, weight and font family are fixed here, so every use of this object
            // renders the label in the same style.
            TextComposable.text(
                StateHolderFactory.stringResource(composer, R.string.ui_daily_bonus_text_button),
                androidx.compose.foundation.layout.a_2.o(ModifierCompanion.Instance, 16f, 0.0f, 2),
                Color2.White,
                14.sp,
                null,
                FontWeight.j,
                FontFamilies.bodyFonts,
                0L,
                null,
                null,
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
                130960
            )
        }
    }
}
