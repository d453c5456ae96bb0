/*
 * Gives each of the two membership composables a static entry point that takes the composer as a
 * plain argument. Each one runs its call inside callComposable with that composer and forwards the
 * nine card arguments in the same order.
 */
package app.alarm2

import androidx.compose.runtime.Composer
import U.callComposable

/**
 * The membership notice's cards (MembershipCards.kt) as the notice's restart lambdas
 * (app.notice.ui) call them: static, with an explicit composer.
 */
object ComposeUiKt {
    /**
     * composer must not be null, because the !! throws before anything is drawn. changed is
     * accepted but never passed on.
     */
    @JvmStatic
    fun resultCard(
        totalMembers: Int,
        todayAbility: String,
        abilityScore: Int,
        membershipCount: Int,
        theme: String,
        progress: Int,
        lastDayLabel: String,
        onMembershipClicked: () -> Unit,
        onCloseClicked: (Boolean) -> Unit,
        composer: Composer?,
        @Suppress("UNUSED_PARAMETER") changed: Int,
    ) = callComposable(composer!!) {
        app.alarm2.resultCard(totalMembers, todayAbility, abilityScore, membershipCount, theme, progress, lastDayLabel, onMembershipClicked, onCloseClicked)
    }

    /**
     * This has the same shape as resultCard but draws the whole dialog, which itself contains
     * resultCard.
     */
    @JvmStatic
    fun membershipCard(
        totalMembers: Int,
        todayAbility: String,
        abilityScore: Int,
        membershipCount: Int,
        theme: String,
        progress: Int,
        lastDayLabel: String,
        onMembershipClicked: () -> Unit,
        onCloseClicked: (Boolean) -> Unit,
        composer: Composer?,
        @Suppress("UNUSED_PARAMETER") changed: Int,
    ) = callComposable(composer!!) {
        app.alarm2.membershipCard(totalMembers, todayAbility, abilityScore, membershipCount, theme, progress, lastDayLabel, onMembershipClicked, onCloseClicked)
    }
}
