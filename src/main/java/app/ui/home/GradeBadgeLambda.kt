/*
 * Keeps a grade badge's arguments so Compose can run the badge again. The two public constructors
 * take the same values, but in a different order. Putting modifier before enabled selects starRow.
 * Putting enabled before modifier selects animatedGradeStars. invoke forwards the stored values
 * with the force bit added to changedFlags and ignores its own changed argument.
 */
package app.ui.home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.prinovio.loki.domain.gacha.model.Gacha

// Recomposition lambda: index 0 draws the animated grade stars, any other value the star row badge.
class GradeBadgeLambda private constructor(
    private val index: Int,
    private val grade: Gacha.Grade,
    private val starSize: Float,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val changedFlags: Int
) : Function2<Composer?, Int?, Unit> {

    /**
     * Modifier before enabled gives index 1, which is handled by the else branch, starRow.
     */
    constructor(grade: Gacha.Grade, starSize: Float, modifier: Modifier, enabled: Boolean, changedFlags: Int) :
        this(1, grade, starSize, modifier, enabled, changedFlags)

    /**
     * Enabled before modifier gives index 0, animatedGradeStars. The two overloads differ only in
     * the position of the Boolean and the Modifier.
     */
    constructor(grade: Gacha.Grade, starSize: Float, enabled: Boolean, modifier: Modifier, changedFlags: Int) :
        this(0, grade, starSize, modifier, enabled, changedFlags)

    /**
     * Unit.also runs the branch and returns Unit. composer!! throws if Compose passes null.
     */
    override fun invoke(composer: Composer?, changed: Int?) = Unit.also {
        when(index) {
            0 -> GachaKt.animatedGradeStars(
                starSize,
                updateChangedFlags(changedFlags or 1),
                composer!!,
                grade,
                modifier,
                enabled
            )
            else -> GachaGradeBadge.starRow(
                starSize,
                updateChangedFlags(changedFlags or 1),
                composer!!,
                grade,
                modifier,
                enabled
            )
        }
    }
}
