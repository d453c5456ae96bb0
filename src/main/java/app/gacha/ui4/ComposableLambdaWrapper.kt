/*
 * Bundles up to three captured values, a flag word and a selector into one object that can be
 * invoked with an l_2 and an Int, so a single class can stand in for twenty different composable
 * calls. Each call to invoke picks one target function by __marker, casts f1, f2 and f3 to the
 * types that target expects, and passes along the stored changedFlags. All five fields are fixed
 * at construction, so every invocation of the same instance calls the same target with the same
 * captured arguments.
 */
package app.gacha.ui4

import U.d_2
import U.l_2
import android.content.Context
import androidx.lifecycle.ViewModel
import app.profile.ActionDispatcher2
import app.signup.ui.CharacterScreens
import app.character.screen.ChatScreen
import app.chat.HomeViewModel
import app.feed2.FeedScreen
import app.feed.FeedViewModel
import app.navigation5.NavGraphResultHandler
import app.onboarding.nav.InviteNavResultHandler
import app.membership.ui.MembershipActionHandler
import app.membership.renderContent
import app.membership.MembershipContentState
import app.ui2.MenuActionHandler
import app.navigation2.NavHostContentBuilder
import app.navigation.NavResultHandler
import app.settings.BlockedCharacterScreens
import app.character.ui2.CoinScreens
import app.character.ui2.NavResultCallback
import app.settings.NavResultViewModel
import app.character.ui2.PrivacySettingsScreen
import app.home3.SettingsScreen
import app.settings.main.SettingsViewModel
import app.settings.BlockedCharacter
import app.settings.ChangePasswordItem
import app.settings.Group
import app.settings.SettingsItem
import app.home2.AccountViewModel
import app.home2.CharactersViewModel
import app.home2.NotificationSettingsViewModel
import app.home2.PasswordViewModel
import app.home2.SettingViewModel
import app.home2.SettingsStateViewModel
import app.signup.IconResources
import app.loader.SignUpLambda
import app.signup2.Page
import app.signup.model.ValidatedState
import app.ui.support.UiUtils
import app.ui.gacha.StateHolderFactory
import app.ui3.ComposeHelpers
import app.ui3.UiHelpers
import app.ui5.AppUiHelpers
import app.ui.titlebar.CancelableTitleBar
import app.web.WebHelpers
import g0.r_2
import l3.K_2

/**
 * f1, f2 and f3 have no fixed meaning, because their roles depend on __marker. In most cases f1 is
 * passed as the r_2 argument, but markers 12 and 15 read it as a Page or a Context instead.
 * Whoever builds an instance must put each value in the slot that the chosen marker reads.
 */
@Suppress("UNCHECKED_CAST")
class ComposableLambdaWrapper(
    val f1: Any?,
    val f2: Any?,
    val f3: Any?,
    val changedFlags: Int,
    val __marker: Int
) : Function2<l_2?, Int, Unit> {

    /**
     * Reorders its arguments into the primary constructor, with flags and marker first, then f3,
     * f1 and f2. Only the declared types differ from the primary constructor, so the value given
     * as f3 must still match the cast that the chosen marker applies to f3 in invoke.
     */
    constructor(changedFlags: Int, marker: Int, f3: Ee.e_2?, f1: r_2?, f2: Any?) :
        this(f1, f2, f3, changedFlags, marker)

    /**
     * Matches the shape used by markers 3, 4 and 11, which read f2 as a one-argument callback, f1
     * as r_2 and f3 as a view model, with flags and marker trailing.
     */
    constructor(f2: ((Any?) -> Any?)?, f1: r_2?, f3: ViewModel?, changedFlags: Int, marker: Int) :
        this(f1, f2, f3, changedFlags, marker)

    /**
     * c is forwarded unchanged as the fourth argument of every target. The last argument is always
     * d_2.e0 applied to changedFlags with bit 0 forced on, so changedFlags 0x6 becomes 0x7 before
     * the call, and 0x7 stays 0x7.
     */
    override fun invoke(c: l_2?, changed: Int) {
        // Each marker from 0 to 18 maps to exactly one target, and the order in which f1, f2 and
        // f3 appear in the argument list differs between cases. Changing a target's parameters
        // therefore means updating the matching casts in that case.
        when(__marker) {
            0 -> {
                // Marker 0 casts f1 and f3 to non-null types, so a null or wrongly typed value in
                // either throws at run time before the target is called. f2 may be null.
                UiUtils.CollectionList(
                    f1 as r_2,
                    f2 as E.e_2?,
                    f3 as List<*>,
                    c,
                    d_2.e0(changedFlags or 0x1))
            }
            1 -> {
                BlockedCharacterScreens.BlockedCharactersScreen(
                    f2 as NavResultViewModel?,
                    f1 as r_2?,
                    f3 as CharactersViewModel?,
                    c,
                    d_2.e0(changedFlags or 0x1))
            }
            2 -> {
                BlockedCharacterScreens.BlockedCharacterItem(
                    f2 as BlockedCharacter,
                    f3 as NavResultCallback?,
                    f1 as r_2?,
                    c,
                    d_2.e0(changedFlags or 0x1))
            }
            3 -> {
                StateHolderFactory.AccountScreen(
                    f2 as ((Any?) -> Unit)?,
                    f1 as r_2?,
                    f3 as AccountViewModel?,
                    c,
                    d_2.e0(changedFlags or 0x1))
            }
            4 -> {
                ComposeHelpers.NavResultScreen(
                    f2 as (Any?) -> Unit,
                    f1 as r_2?,
                    f3 as NotificationSettingsViewModel?,
                    c,
                    d_2.e0(changedFlags or 0x1))
            }
            5 -> {
                PrivacySettingsScreen(
                    f2 as NavResultViewModel?,
                    f1 as r_2?,
                    f3 as SettingViewModel?,
                    c,
                    d_2.e0(changedFlags or 0x1))
            }
            6 -> {
                UiHelpers.ViewModelScreen(
                    f2 as NavResultViewModel?,
                    f1 as r_2?,
                    f3 as PasswordViewModel?,
                    c,
                    d_2.e0(changedFlags or 0x1))
            }
            7 -> {
                UiHelpers.ShowTitleRow(
                    f2 as ChangePasswordItem?,
                    f3 as () -> Unit,
                    f1 as r_2?,
                    c,
                    d_2.e0(changedFlags or 0x1))
            }
            8 -> {
                AppUiHelpers.MenuGroup(
                    f2 as Group,
                    f3 as MenuActionHandler?,
                    f1 as r_2?,
                    c,
                    d_2.e0(changedFlags or 0x1))
            }
            9 -> {
                AppUiHelpers.MenuNavHost(
                    f2 as K_2,
                    f3 as NavResultHandler?,
                    f1 as r_2?,
                    c,
                    d_2.e0(changedFlags or 0x1))
            }
            10 -> {
                AppUiHelpers.MenuItem(
                    f2 as SettingsItem,
                    f3 as MenuActionHandler?,
                    f1 as r_2?,
                    c,
                    d_2.e0(changedFlags or 0x1))
            }
            11 -> {
                CoinScreens.CoinScreen(
                    f2 as ((Any?) -> Unit)?,
                    f1 as r_2?,
                    f3 as SettingsStateViewModel?,
                    c,
                    d_2.e0(changedFlags or 0x1))
            }
            12 -> {
                IconResources.SignUpStepContent(
                    f1 as Page,
                    f2 as () -> Unit,
                    f3 as ActionDispatcher2?,
                    c,
                    d_2.e0(changedFlags or 0x1))
            }
            13 -> {
                CancelableTitleBar(
                    f1 as r_2?,
                    f2 as String,
                    f3 as () -> Unit,
                    c,
                    d_2.e0(changedFlags or 0x1))
            }
            14 -> {
                SettingsScreen(
                    f2 as NavHostContentBuilder?,
                    f1 as r_2?,
                    f3 as SettingsViewModel?,
                    c,
                    d_2.e0(changedFlags or 0x1))
            }
            // Marker 15 casts all three fields to non-null types, so f1 must be a Context and
            // neither f2 nor f3 may be null.
            15 -> {
                WebHelpers.AnnotatedLinkText(
                    f1 as Context,
                    f2 as O0.f_2,
                    f3 as O0.L_2,
                    c,
                    d_2.e0(changedFlags or 0x1))
            }
            16 -> {
                CharacterScreens.ValidatedStateContent(
                    f2 as ValidatedState,
                    f3 as SignUpLambda?,
                    f1 as r_2?,
                    c,
                    d_2.e0(changedFlags or 0x1))
            }
            17 -> {
                ChatScreen.ChatScreenContent(
                    f2 as InviteNavResultHandler?,
                    f1 as r_2?,
                    f3 as HomeViewModel?,
                    c,
                    d_2.e0(changedFlags or 0x1))
            }
            18 -> {
                renderContent(
                    f2 as MembershipContentState,
                    f3 as MembershipActionHandler?,
                    f1 as r_2?,
                    c,
                    d_2.e0(changedFlags or 0x1))
            }
            else -> {
                // Any marker outside 0 to 18, including negative values, lands here and renders
                // FeedScreen, with f1 in the first position as in marker 13.
                FeedScreen(
                    f1 as r_2?,
                    f2 as NavGraphResultHandler?,
                    f3 as FeedViewModel?,
                    c,
                    d_2.e0(changedFlags or 0x1))
            }
        }
    }
}
