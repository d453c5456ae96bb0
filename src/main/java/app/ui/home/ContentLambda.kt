/*
 * Stores the arguments of one of six composable calls so Compose can run that call again when it
 * restarts this scope. The constructor used fixes the index, and invoke casts the four stored
 * objects back to the parameter types of that call. The two ints are passed through as they were
 * captured. In branches 0, 2, 3 and 5, firstInt becomes the changed flags and secondInt goes
 * unchanged into the last argument. In branches 1 and 4 it is the other way round. The composer
 * must not be null when invoke runs.
 */
package app.ui.home

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.character.ui2.CoinAmountRow
import app.gacha.purchase.TelleBexContent
import app.gacha3.TelleBexScreenState
import app.model.ResultDetail
import app.navigation.ScreenNavigator
import app.ui.base.BaseState
import app.ui.components.ScreenActions
import app.ui.content.LabeledButton
import app.ui.live2d.Live2DViews
import app.ui6.UiHelpersKt

// Recomposition lambda shared by several composables; [index] selects the one to call again.
class ContentLambda private constructor(
    private val index: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val firstInt: Int,
    private val secondInt: Int
) : Function2<Composer?, Int?, Unit> {

    /**
     * Index 4: firstInt is a plain argument to TelleBexContent, and secondInt carries its
     * changed flags.
     */
    constructor(
        firstInt: Int,
        actions: ScreenActions?,
        screenState: TelleBexScreenState,
        baseState: BaseState,
        navigator: ScreenNavigator?,
        secondInt: Int
    ) : this(4, actions, screenState, baseState, navigator, firstInt, secondInt)

    /**
     * Index 3 keeps detail in first and modifier in second, so branch 3 in invoke swaps them back
     * into the order showResultDetails expects.
     */
    constructor(
        modifier: Modifier,
        detail: ResultDetail?,
        content: ((Composer, Int) -> Unit)?,
        onClick: (() -> Unit)?,
        firstInt: Int,
        secondInt: Int
    ) : this(3, detail, modifier, content, onClick, firstInt, secondInt)

    /**
     * The caller passes the index itself. The casts of the branch it picks decide which argument
     * types are accepted, and a mismatch throws ClassCastException only later, at recomposition.
     */
    constructor(
        text: String,
        second: Any?,
        third: Any?,
        fourth: Any?,
        firstInt: Int,
        secondInt: Int,
        index: Int
    ) : this(index, text, second, third, fourth, firstInt, secondInt)

    /**
     * Index 5 keeps modifier in second and the two texts in third and fourth. The else branch puts
     * them back in CoinAmountRow's order: url, texts, then modifier.
     */
    constructor(
        promotiveImageUrl: String,
        firstText: String?,
        secondText: String?,
        modifier: Modifier,
        firstInt: Int,
        secondInt: Int
    ) : this(5, promotiveImageUrl, modifier, firstText, secondText, firstInt, secondInt)

    /**
     * The incoming changed value is ignored and the flags captured at construction are used
     * instead. composer!! throws NullPointerException if Compose passes null.
     */
    override fun invoke(composer: Composer?, changed: Int?) {
        when (index) {
            // Setting bit 1 through updateChangedFlags forces the callee to run its body instead
            // of skipping. For example, a captured firstInt of 6 becomes 7.
            0 -> Live2DViews.BatteryProgress(
                first as String,
                second as Modifier,
                third as ((String) -> Unit)?,
                fourth as (() -> Unit)?,
                composer!!,
                updateChangedFlags(firstInt or 1),
                secondInt
            )
            // As in index 4, firstInt is a plain argument here and secondInt carries the changed
            // flags.
            1 -> app.ui3.ComposeHelpers.ThumbnailCard(
                first as String,
                second as Modifier,
                third as EnterTransition,
                fourth as ExitTransition,
                firstInt,
                composer!!,
                updateChangedFlags(secondInt or  1)
            )
            2 -> LabeledButton(
                first as String,
                second as TextStyle,
                third as ButtonColors,
                fourth as () -> Unit,
                composer!!,
                updateChangedFlags(firstInt or  1),
                secondInt
            )
            // first and second are swapped back here because constructor 3 stored detail first.
            3 -> UiHelpersKt.showResultDetails(
                second as Modifier,
                first as ResultDetail?,
                third as ((Composer, Int) -> Unit)?,
                fourth as () -> Unit,
                composer!!,
                updateChangedFlags(firstInt or  1),
                secondInt
            )
            4 -> TelleBexContent(
                firstInt,
                first as ScreenActions?,
                second as TelleBexScreenState,
                third as BaseState,
                fourth as ScreenNavigator?,
                composer!!,
                updateChangedFlags(secondInt or  1)
            )
            else -> CoinAmountRow(
                first as String,
                third as String?,
                fourth as String?,
                second as Modifier,
                composer!!,
                updateChangedFlags(firstInt or  1),
                secondInt
            )
        }
    }
}
