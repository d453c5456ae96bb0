package app.ui.home

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.prinovio.loki.domain.gacha.model.Gacha
import U.callComposable

/** The gacha card's animated stars ([animatedStarRow]) in the argument order that GradeBadgeLambda calls, with its composer. */
object GachaKt {
    @JvmStatic
    fun animatedGradeStars(starSize: Float, changed: Int, composer: Composer, grade: Gacha.Grade, modifier: Modifier, selected: Boolean) =
        callComposable(composer) { animatedStarRow(grade, starSize.dp, selected, modifier) }
}

/** The grade's row of stars ([starRow]) in the argument order that GradeBadgeLambda calls, with its composer. */
object GachaGradeBadge {
    @JvmStatic
    fun starRow(starSize: Float, changed: Int, composer: Composer, grade: Gacha.Grade, modifier: Modifier, filled: Boolean) =
        callComposable(composer) { app.ui.home.starRow(grade, starSize.dp, modifier, filled) }
}

/** The drawn card ([gachaCard]) in the argument order that the card pager calls, with its composer. */
@Suppress("UNUSED_PARAMETER")
fun GachaKt.GachaCard(name: String, grade: Gacha.Grade, imageUrl: String, modifier: Modifier, composer: Composer, changed: Int) =
    callComposable(composer) { gachaCard(name, grade, imageUrl, modifier) }
