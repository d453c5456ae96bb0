/*
 * Composable lambda that renders one of two cards from ComposeUiKt with the same captured
 * arguments, picked by switchCase. The caller supplies the Composer; the changed flags come from
 * the captured value, not from p2.
 */
package app.notice.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.alarm2.ComposeUiKt

class MembershipDialogLambda(private val count: Int, private val title: String, private val progress: Int, private val width: Int, private val theme: String, private val flags: Int, private val lastDayLabel: String, private val onMembershipClicked: () -> Unit, private val onCloseClicked: (Any?) -> Unit, private val changedFlags: Int, private val switchCase: Int
): Function2<Composer, Int, Unit> {
    override fun invoke(
        p1: Composer,
        p2: Int
    ) {
        // Sets bit 0 of the captured flags and passes them through updateChangedFlags; p2 is
        // ignored, and both cards get this same value.
        val changedInstance = updateChangedFlags(changedFlags or 0b1)
        // switchCase 0 renders resultCard; every other value, including negatives, renders
        // membershipCard.
        when(switchCase) {
            0 -> {
                ComposeUiKt.resultCard(count, title, progress, width, theme, flags, lastDayLabel, onMembershipClicked, onCloseClicked, p1, changedInstance)
            } else -> {
                ComposeUiKt.membershipCard(count, title, progress, width, theme, flags, lastDayLabel, onMembershipClicked, onCloseClicked, p1, changedInstance)
            }
        }
    }
}
