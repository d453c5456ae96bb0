/*
 * Re-invokes GenderOption with the captured gender, colour, enabled flag, selection callback and
 * modifier, passing the current Composer. The changed value comes from the captured flags with the
 * lowest bit set, run through updateChangedFlags.
 */
package signup.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.prinovio.loki.domain.account.model.SignUpInfo

class GenderSelectorContent(
    val gender: SignUpInfo.Gender,
    val selectedColor: Long,
    val enabled: Boolean,
    val onItemSelected: (SignUpInfo.Gender) -> Unit,
    val modifier: Modifier,
    val flags: Int,
) :
    (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, changed: Int) {
        val composer = p1
        val modifierOrDefault = modifier

        val changed1 = updateChangedFlags(flags or 0b0001)
        GenderOption(
            gender = gender,
            selectedColor = selectedColor,
            enabled = enabled,
            onItemSelected = onItemSelected,
            modifier = modifierOrDefault,
            composer = composer,
            changed = changed1
        )
    }
}
