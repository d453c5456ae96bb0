/*
 * Holds two captured arguments and a changed-flags value, and replays one composable call chosen
 * by kind each time it is invoked. Every invocation derives fresh flags from the stored ones,
 * casts callback and target to the types that kind's composable expects, and passes them on with
 * the composer it was given. The object keeps no state beyond its four constructor values, so
 * repeated invocations repeat the same call with the same captured values. Nothing checks kind
 * against the stored objects at construction, so a mismatch shows up as a cast failure only when
 * invoke runs.
 */
package app.profile

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.alert.ErrorEvent
import app.alert.RenderEffect
import app.battery.BatteryProgressBar
import app.cache.ComposableLambda
import app.callbacks.CommentComposables
import app.callbacks.RevealActionCallback
import app.chat3.ChatRoomViewModel
import app.chat3.ChatRoomViewModel2
import app.chat3.ChatStateViewModel
import app.chat3.ElectricsViewModel
import app.events.BatteryEvent
import app.events.FetchState
import app.feed.ImageMedia
import app.feed.MediaComposables
import app.gacha.MisaTraViewModel
import app.gacha.draw2.AssetBackground
import app.gacha.home.GachaHomeScreen
import app.gacha2.GachaViewModel
import app.elralin.FlashSale
import app.elralin.ElraLinScreenState
import app.elralin.HolidaySale
import app.elralin.Normal
import app.elralin.StarterPackBannerState
import app.login.LoginContent
import app.login2.LoginViewModel
import app.navigation.NavResultHandler
import app.navigation.NavResultHandler2
import app.navigation2.NavControllerHolder
import app.navigation2.NavigationComposables
import app.navigation2.ResultNavigationHandler
import app.selection.SelectionState
import app.sticker.Electrics
import app.sticker.StickerSlot
import app.ui.common.postItem
import app.ui.compose2.UserProfileClickAction
import app.ui.icons.IconResources
import app.ui.support.UiUtils
import app.ui2.ChatContent
import app.ui2.EpisodeContent
import app.ui2.HistoryRoute
import app.ui2.MessageHandler
import app.ui2.ViewModelActionRunner
import app.ui2.ViewModelScreen
import app.ui5.AppUiHelpers
import app.ui6.showCloseButtonDialog
import app.util.math.MathUtils
import app.gacha.GachaRouteComposables
import com.google.android.material.sidesheet.a_2
import com.prinovio.loki.domain.contents.model.Asset
import com.prinovio.loki.domain.contents.model.Post
import misatra.GachaNavigationHandler

// Re-invokes one of several composables with its captured arguments; [kind] selects which.
class ComposeContentAction(
    val callback: Any?,
    val target: Any?,
    val flags: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Takes target before callback and swaps them into the primary constructor's order, so
     * ComposeContentAction(vm, onClick, 0, 0) stores onClick as callback and vm as target. Because
     * callback is typed as a one-argument function here, it fits the kinds whose branch casts
     * callback to a function type: 0, 23, 27 and 28.
     */
    constructor(target: Any?, callback: Function1<*, *>, flags: Int, kind: Int) : this(callback, target, flags, kind)

    /**
     * The Int argument p2 is ignored; the flags handed on come from the stored flags field, and p1
     * is forwarded unchanged as the composer in every branch.
     */
    override fun invoke(p1: Composer, p2: Int) {
        // Kinds 0 through 28 each have their own branch, and any other value, negative ones
        // included, falls to the else branch.
        when (kind) {
            0 -> {
                // OR-ing in 1 sets the lowest bit of the changed mask, which the Compose runtime
                // reads as a request to run the body rather than skip it. For stored flags 6 the
                // value given to updateChangedFlags is 7, and for 7 it stays 7. Every branch
                // builds its flags this way.
                val flags = updateChangedFlags(this.flags or 1)
                // Generic parameters are erased at runtime, so the cast to Function1<Any?, Unit>
                // checks only that callback is a one-argument function, not what it accepts.
                FollowingComposables.FollowingScreen(
                    callback as Function1<Any?, Unit>,
                    target as CharacterProfileViewModel,
                    p1,
                    flags
                )
            }

            1 -> {
                val flags = updateChangedFlags(this.flags or 1)
                MyProfileScreen(
                    callback as NavResultHandler,
                    target as HomeViewModel,
                    p1,
                    flags
                )
            }

            2 -> {
                val flags = updateChangedFlags(this.flags or 1)
                a_2.t(
                    callback as StarterPackBannerState,
                    target as Modifier,
                    p1,
                    flags
                )
            }

            3 -> {
                val flags = updateChangedFlags(this.flags or 1)
                UiUtils.ScreenMessages(
                    callback as ElraLinScreenState,
                    target as ActionDispatcher,
                    p1,
                    flags
                )
            }

            // Kinds 4, 5, 24 and 26 carry a no-argument function in target, and as with the other
            // function casts only the arity is checked.
            4 -> {
                val flags = updateChangedFlags(this.flags or 1)
                MathUtils.OnBaseStates(
                    callback as FetchState,
                    target as Function0<Unit>,
                    p1,
                    flags
                )
            }

            5 -> {
                val flags = updateChangedFlags(this.flags or 1)
                RenderEffect(
                    callback as ErrorEvent,
                    target as Function0<Unit>,
                    p1,
                    flags
                )
            }

            // Kinds 6, 7 and 8 all take a Modifier as target and differ only in the type of
            // callback, so the stored callback must match the variant for the chosen kind or the
            // cast throws.
            6 -> {
                val flags = updateChangedFlags(this.flags or 1)
                UserProfileCard(
                    callback as FlashSale,
                    target as Modifier,
                    p1,
                    flags
                )
            }

            7 -> {
                val flags = updateChangedFlags(this.flags or 1)
                UiUtils.SummaryCard(
                    callback as HolidaySale,
                    target as Modifier,
                    p1,
                    flags
                )
            }

            8 -> {
                val flags = updateChangedFlags(this.flags or 1)
                IconResources.NormalProductRow(
                    callback as Normal,
                    target as Modifier,
                    p1,
                    flags
                )
            }

            9 -> {
                val flags = updateChangedFlags(this.flags or 1)
                NavigationComposables.NavigationHost(
                    callback as NavControllerHolder,
                    target as Modifier,
                    p1,
                    flags
                )
            }

            // Kind 10 reverses the usual roles: the Modifier sits in callback and the click action
            // sits in target.
            10 -> {
                val flags = updateChangedFlags(this.flags or 1)
                MathUtils.UserProfileClick(
                    callback as Modifier,
                    target as UserProfileClickAction,
                    p1,
                    flags
                )
            }

            11 -> {
                val flags = updateChangedFlags(this.flags or 1)
                EpisodeContent(
                    callback as ResultNavigationHandler,
                    target as ChatRoomViewModel,
                    p1,
                    flags
                )
            }

            // Kinds 12 to 15 all cast callback to NavResultHandler2. They are told apart only by
            // kind and by the view model type held in target.
            12 -> {
                val flags = updateChangedFlags(this.flags or 1)
                ViewModelScreen.showScreenContent(
                    callback as NavResultHandler2,
                    target as ChatStateViewModel,
                    p1,
                    flags
                )
            }

            13 -> {
                val flags = updateChangedFlags(this.flags or 1)
                HistoryRoute(
                    callback as NavResultHandler2,
                    target as ElectricsViewModel,
                    p1,
                    flags
                )
            }

            14 -> {
                val flags = updateChangedFlags(this.flags or 1)
                ChatContent(
                    callback as NavResultHandler2,
                    target as ChatRoomViewModel2,
                    p1,
                    flags
                )
            }

            15 -> {
                val flags = updateChangedFlags(this.flags or 1)
                GachaRouteComposables.GachaRoute(
                    callback as NavResultHandler2,
                    target as MisaTraViewModel,
                    p1,
                    flags
                )
            }

            16 -> {
                val flags = updateChangedFlags(this.flags or 1)
                UiUtils.ConfirmSheet(
                    callback as MessageHandler,
                    target as ViewModelActionRunner,
                    p1,
                    flags
                )
            }

            17 -> {
                val flags = updateChangedFlags(this.flags or 1)
                postItem(
                    callback as Post,
                    target as Modifier,
                    p1,
                    flags
                )
            }

            // Kind 18 stores the view model in callback and the NavResultHandler2 in target, the
            // opposite way round from kinds 12 to 15.
            18 -> {
                val flags = updateChangedFlags(this.flags or 1)
                LoginContent(
                    callback as LoginViewModel,
                    target as NavResultHandler2,
                    p1,
                    flags
                )
            }

            // The cast to List<*> checks only that callback is a List, and the element types are
            // not verified here.
            19 -> {
                val flags = updateChangedFlags(this.flags or 1)
                AppUiHelpers.ContentContainer(
                    callback as List<*>,
                    target as ComposableLambda,
                    p1,
                    flags
                )
            }

            // Kinds 20 and 21 take exactly the same argument types, so a wrong kind passes both
            // casts and calls the other toggle composable; kind is the only thing that separates
            // them.
            20 -> {
                val flags = updateChangedFlags(this.flags or 1)
                CommentComposables.ExpandToggle(
                    callback as RevealActionCallback,
                    target as Modifier,
                    p1,
                    flags
                )
            }

            21 -> {
                val flags = updateChangedFlags(this.flags or 1)
                CommentComposables.CollapseToggle(
                    callback as RevealActionCallback,
                    target as Modifier,
                    p1,
                    flags
                )
            }

            22 -> {
                val flags = updateChangedFlags(this.flags or 1)
                GachaHomeScreen.GachaHomeRoute(
                    callback as GachaViewModel,
                    target as GachaNavigationHandler,
                    p1,
                    flags
                )
            }

            // Kind 23 passes target as the first argument and callback second, so the BatteryEvent
            // must be stored in target.
            23 -> {
                val flags = updateChangedFlags(this.flags or 1)
                BatteryProgressBar(
                    target as BatteryEvent,
                    callback as Function1<Any?, Unit>,
                    p1,
                    flags
                )
            }

            24 -> {
                val flags = updateChangedFlags(this.flags or 1)
                MediaComposables.ImageMediaView(
                    callback as ImageMedia,
                    target as Function0<Unit>,
                    p1,
                    flags
                )
            }

            25 -> {
                val flags = updateChangedFlags(this.flags or 1)
                AssetBackground(
                    callback as Asset,
                    target as Modifier,
                    p1,
                    flags
                )
            }

            26 -> {
                val flags = updateChangedFlags(this.flags or 1)
                showCloseButtonDialog(
                    callback as StickerSlot,
                    target as Function0<Unit>,
                    p1,
                    flags
                )
            }

            27 -> {
                val flags = updateChangedFlags(this.flags or 1)
                MathUtils.SelectionList(
                    callback as Function1<Any?, Unit>,
                    target as SelectionState,
                    p1,
                    flags
                )
            }

            // Kind 28 likewise puts target first, with the Electrics value in target and the
            // function in callback.
            28 -> {
                val flags = updateChangedFlags(this.flags or 1)
                MathUtils.ElectricsList(
                    target as Electrics,
                    callback as Function1<Any?, Unit>,
                    p1,
                    flags
                )
            }

            else -> {
                // Every kind outside 0 to 28 ends up here, so an unexpected kind fails on the view
                // model cast unless callback really is a CharacterDetailViewModel.
                val flags = updateChangedFlags(this.flags or 1)
                InventoryRoute(
                    callback as app.character.viewmodel.CharacterDetailViewModel,
                    target as NavResultHandler2,
                    p1,
                    flags
                )
            }
        }
    }
}
