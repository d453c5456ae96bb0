package signup.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composer
import app.loader.SignUpLambda
import app.signup2.SetAge
import U.callComposable
import U.colorOf

/** The sign-up's age step, as app.login.SwitchableLambda calls its parts with an explicit composer. */
object SignUpScreens {
    /**
     * The age step of [setAge]: its age grid and confirm button ([showStateContent]) in the colour
     * [selectedColor] (packed), the answer going to [onAction]; [index] is the row's place.
     */
    @Suppress("UNUSED_PARAMETER")
    fun SetAgeRow(index: Int, setAge: SetAge, onAction: SignUpLambda, selectedColor: Long, composer: Composer, changed: Int) =
        callComposable(composer) { showStateContent(colorOf(selectedColor), setAge, onAction) }

    /**
     * The age at [index] of [setAge]'s ranges as one option ([showAgeContent]), marked in
     * [selectedColor] (packed); a tap hands [setAge] to [onSelect].
     */
    fun SetAgeOption(setAge: SetAge, index: Int, selectedColor: Long, onSelect: (SetAge) -> Unit, composer: Composer, changed: Int) =
        callComposable(composer) {
            setAge.ages.getOrNull(index)?.let { age ->
                Row { showAgeContent(index, age.ordinal, colorOf(selectedColor), age) { onSelect(setAge) } }
            }
        }
}
