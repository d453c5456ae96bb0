package app.home2

import app.rewards.RewardAdManager
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.settings.FifthAboutItem
import app.settings.FifthPreferenceItem
import app.settings.FirstAboutItem
import app.settings.FirstPreferenceItem
import app.settings.FourthAboutItem
import app.settings.FourthPreferenceItem
import app.settings.Group
import app.settings.GroupType
import app.settings.HelpItem
import app.settings.SecondAboutItem
import app.settings.SecondPreferenceItem
import app.settings.ThirdAboutItem
import app.settings.ThirdPreferenceItem
import app.viewmodel.ScreenViewModel
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList

/**
 * Holds the settings data store, the reward ad wrapper and the settings sections.
 */
class SettingsStore(
    val dataStore: DataStore<Preferences>,
    val rewardAdWrapper: RewardAdManager,
) : ScreenViewModel() {

    //region User Interface -----------------------------------------------------------------------

    val sections: PersistentList<Group> = arrayOf(
        Group(
            groupType = GroupType.PREFERENCES,
            items = arrayOf(
                FirstPreferenceItem,
                SecondPreferenceItem,
                ThirdPreferenceItem,
                FourthPreferenceItem,
                FifthPreferenceItem,
            ).toPersistentList(),
        ),
        Group(
            groupType = GroupType.ABOUT,
            items = arrayOf(
                FirstAboutItem,
                SecondAboutItem,
                ThirdAboutItem,
                FourthAboutItem,
                FifthAboutItem,
            ).toPersistentList(),
        ),
        Group(
            groupType = GroupType.HELP,
            items = arrayOf(
                HelpItem
            ).toPersistentList(),
        ),
    ).toPersistentList()

    //endregion -----------------------------------------------------------------------------------
}
