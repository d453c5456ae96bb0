/*
 * Wraps one of three composable calls as a (Composer, Int) -> Unit function object. Each secondary
 * constructor fills only the fields its own call needs, leaves the others null and sets the kind.
 * invoke then picks the call by that kind and forces the needed fields with !!. Each call receives
 * updateChangedFlags of the stored flags with bit 1 set.
 */
package app.login

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.loader.SignUpLambda
import app.signup2.SetAge
import com.google.android.material.sidesheet.SideSheetHelper
import signup.ui.SignUpScreens

internal class SwitchableLambda private constructor(
    private val kind: Int,
    private val index: Int,
    private val text: String?,
    private val modifier: Modifier?,
    private val setAge: SetAge?,
    private val signUpLambda: SignUpLambda?,
    private val onSelect: ((SetAge) -> Unit)?,
    private val size: Long,
    private val flags: Int,
) : (Composer, Int) -> Unit {
    /**
     * textStyle is stored as index and labelText as size, and both reach StyledText in those
     * positions.
     */
    constructor(title: String, textStyle: Int, background: Modifier, labelText: Long, recomposeKey: Int) :
            this(0, textStyle, title, background, null, null, null, labelText, recomposeKey)

    constructor(index: Int, state: SetAge, signUpLambda: SignUpLambda, size: Long, flags: Int) :
            this(1, index, null, null, state, signUpLambda, null, size, flags)

    constructor(state: SetAge, index: Int, size: Long, onSelect: (SetAge) -> Unit, flags: Int) :
            this(2, index, null, null, state, null, onSelect, size, flags)

    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            0 -> SideSheetHelper.StyledText(text!!, index, modifier!!, size, p1, updateChangedFlags(flags or 1))
            1 -> SignUpScreens.SetAgeRow(index, setAge!!, signUpLambda!!, size, p1, updateChangedFlags(flags or 1))
            else -> SignUpScreens.SetAgeOption(setAge!!, index, size, onSelect!!, p1, updateChangedFlags(flags or 1))
        }
    }
}
