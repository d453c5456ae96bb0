package app.home2

import app.rewards.RewardAdManager
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.settings.DiscordItem.instance as FifthAboutItem
import app.settings.TtsAutoPlayItem.instance as FifthPreferenceItem
import app.settings.PrivacyPolicyItem.instance as FirstAboutItem
import app.settings.NotificationItem.instance as FirstPreferenceItem
import app.settings.LicenseItem.instance as FourthAboutItem
import app.settings.CharacterLanguageItem.instance as FourthPreferenceItem
import app.settings.Group
import app.settings.GroupType
import app.settings.LogoutItem.instance as HelpItem
import app.settings.TermsOfServiceItem.instance as SecondAboutItem
import app.settings.ScreenPrivacyItem.instance as SecondPreferenceItem
import app.settings.CommunityGuidelinesItem.instance as ThirdAboutItem
import app.settings.TransactionHistoryItem.instance as ThirdPreferenceItem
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
            type = GroupType.PREFERENCES,
            items = arrayOf(
                FirstPreferenceItem,
                SecondPreferenceItem,
                ThirdPreferenceItem,
                FourthPreferenceItem,
                FifthPreferenceItem,
            ).toPersistentList(),
        ),
        Group(
            type = GroupType.ABOUT,
            items = arrayOf(
                FirstAboutItem,
                SecondAboutItem,
                ThirdAboutItem,
                FourthAboutItem,
                FifthAboutItem,
            ).toPersistentList(),
        ),
        Group(
            type = GroupType.HELP,
            items = arrayOf(
                HelpItem
            ).toPersistentList(),
        ),
    ).toPersistentList()

    //endregion -----------------------------------------------------------------------------------
}
