/*
 * Replays one of four screen-section composables with arguments captured at construction, and kind
 * chooses which one. Each public constructor fixes a kind and stores its arguments in shared slots
 * (first to fourth, onAction and flag) in its own order. invoke then casts them back for the
 * matching call and adds the lowest bit to the saved changed flags. Kinds 0 and 1 make the same
 * showAlarmTime and ScreenBody calls that SettingsItemContent makes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.events.ContentLayout
import app.profile.ScreenBody
import app.score.ScoreState
import app.ui.components.showAlarmTime
import app.ui.gacha.ScreenListContent
import com.prinovio.loki.feature.core.preference.AlarmTime

/**
 * The primary constructor is private, so the only slot layouts are the ones the four constructors
 * produce, and the unchecked casts in invoke rely on that.
 */
internal class ScreenContent private constructor(private val kind: Int, private val first: Any?, private val onAction: () -> Unit, private val second: Any?, private val flag: Boolean, private val third: Any?, private val fourth: Any?, private val changedFlags: Int) : Function2<Composer?, Int, Unit> {

    /**
     * Kind 2 layout: first holds scoreState, onAction holds releaseScoreUpdate, second the
     * modifier, third updatedScore and fourth onLeveledUp.
     */
    constructor(scoreState: ScoreState, releaseScoreUpdate: () -> Unit, modifier: Modifier, flag: Boolean, updatedScore: () -> Unit, onLeveledUp: () -> Unit, changedFlags: Int) :
        this(2, scoreState, releaseScoreUpdate, modifier, flag, updatedScore, onLeveledUp, changedFlags)

    /**
     * For kind 3, onAction holds onAnimationLaunch and fourth holds the modifier, which the list
     * call receives as its last argument.
     */
    constructor(listState: E.e_2, collections: List<*>, flag: Boolean, onPurchaseGacha: (Any?) -> Unit, onAnimationLaunch: () -> Unit, modifier: Modifier, changedFlags: Int) :
        this(3, listState, onAnimationLaunch, collections, flag, onPurchaseGacha, modifier, changedFlags)

    constructor(flag: Boolean, alarmTime: AlarmTime?, onUserProfileClick: UserProfileClickAction, onNotificationClick: () -> Unit, onSettingClick: () -> Unit, onDalvoVikClick: () -> Unit, changedFlags: Int) :
        this(0, alarmTime, onNotificationClick, onUserProfileClick, flag, onSettingClick, onDalvoVikClick, changedFlags)

    constructor(flag: Boolean, nickname: String?, userId: String?, profileImageUrl: String?, onCopyId: (String) -> Unit, onEditProfile: () -> Unit, changedFlags: Int) :
        this(1, nickname, onEditProfile, userId, flag, profileImageUrl, onCopyId, changedFlags)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer?, changed: Int) {
        when (kind) {
    0 -> showAlarmTime(flag, first as AlarmTime?, second as UserProfileClickAction, onAction, third as () -> Unit, fourth as () -> Unit, composer, updateChangedFlags(changedFlags or 1))
    1 -> ScreenBody(flag, first as String?, second as String?, third as String?, fourth as (String) -> Unit, onAction, composer, updateChangedFlags(changedFlags or 1))
    2 -> ContentLayout(first as ScoreState, onAction, second as Modifier, flag, third as () -> Unit, fourth as () -> Unit, composer, updateChangedFlags(changedFlags or 1))
    else -> ScreenListContent(first as E.e_2, second as List<*>, flag, third as (Any?) -> Unit, onAction, fourth as Modifier, composer, updateChangedFlags(changedFlags or 1))
}
    }
}
