package app.gacha.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import U.callComposable
import com.prinovio.loki.domain.gacha.model.Gacha

/*
 * The names that the result card (GachaCardUi.kt) gives to members that the domain classes hold
 * under other names.
 */

/** The card's title: its name. */
val Gacha.title: String
    get() = displayName

/** What a card that the draw turned into mileage gives: its mileage reward. */
val Gacha.drawOption: Int
    get() = mileageReward

/** Grades whose cards are drawn with the card effect: the rare ones. */
fun Gacha.Grade.hasEffect(): Boolean = isRare()

/** The result card ([GachaCardContent]) by the names that the compiled collection code calls it. */
object GachaCardUi {
    @Composable
    fun GachaCardContent(gacha: Gacha, modifier: Modifier) = app.gacha.ui2.GachaCardContent(gacha, modifier)

    /** [GachaCardContent] with an explicit composer. */
    @Suppress("UNUSED_PARAMETER")
    fun GachaCard(gacha: Gacha, modifier: Modifier, composer: Composer, changed: Int) =
        callComposable(composer) { GachaCardContent(gacha, modifier) }
}
