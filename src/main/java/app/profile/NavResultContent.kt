/*
 * Composable lambda that picks one of three screens by variant and hands each the same
 * navigation-result callback: 0 shows FollowingScreen, 1 shows ConsultationScreen, and any other
 * value shows PartyScreen.
 */
package app.profile

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.consultation.ConsultationScreen
import app.party.PartyScreen

class NavResultContent(
    val changedBits: Int,
    val variant: Int,
    val onNavResult: (Any?) -> Unit,
) : (Composer, Int) -> Unit {

    /**
     * The changed argument is not used; the flags passed on come from changedBits with bit 0 set,
     * run through updateChangedFlags.
     */
    override operator fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> FollowingScreen(
                onNavResult,
                composer,
                updateChangedFlags(changedBits or 1),
            )

            1 -> ConsultationScreen(
                onNavResult,
                composer,
                updateChangedFlags(changedBits or 1),
            )

            else -> PartyScreen(
                onNavResult,
                composer,
                updateChangedFlags(changedBits or 1),
            )
        }
    }
}
