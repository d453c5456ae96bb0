/*
 * Holds the arguments a composable needs when the Compose runtime asks it to run again. Each
 * object keeps four untyped slots, a changed-flags mask and a case index. The constructors fill
 * the slots in different orders. invoke uses caseIndex to pick one of 29 numbered branches or the
 * else branch, casts the slots back to that target's parameter types and calls it. Every branch
 * sets bit 0 of the stored mask and passes it through updateChangedFlags.
 */
package app.profile

import alarm.preview.AlarmPreviewScreenState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.alarm.ui.ComposeUiHelpers
import app.alarm2.AnimationHost
import app.alarm2.TutorialDialogs
import app.app.character.CharacterTabContent
import app.autoplay.AutoPlayBottomSheet
import app.avatar.state.AutoPlayBottomSheetState
import app.avatar.state.ElectricsBottomSheetState
import app.battery.BatteryProgress
import app.button.ButtonUiState
import app.character.ui2.GemHistoryActions
import app.character.ui2.GemHistoryScreen
import app.chat.ui.ChatPopups
import app.compose.helpers.BaseMetadataDecoder
import app.events.DefaultState
import app.events.TtsState
import app.feed.MediaComposables
import app.feed.MediaPreviewScreens
import app.feed.PostItemUiState
import app.feed.PromotionItemUiState
import app.feed.VideoMedia
import app.gacha.home.GachaHomeContent
import app.gacha.state.GachaState
import app.home.ScreenBody
import app.home2.SettingsStore
import app.home3.HomeViewModel
import app.home3.SettingsContent
import app.invitation.InvitationCodeView
import app.list.ListItemState
import app.loader.SignUpLambda
import app.navigation.NavResultHandler
import app.navigation.NavResultHandler2
import app.notification.NotificationActionHandler
import app.onboarding.state.InviteFriendsScreenState
import app.result.EpisodesCollectionScreenState
import app.screen.ScreenState
import app.signup2.TutorialState
import app.state2.GemHistoryScreenState
import app.ui.common.readerPager
import app.ui.compose.MultiLambda
import app.ui.compose.OverlayState
import app.ui.gacha.GachaPageTitle
import app.ui.helpers.UiHelpers
import app.ui.home.gachaCard
import app.ui2.EventHandler
import app.ui2.ViewModelActionRunner
import app.ui5.AppUiHelpers
import app.util.MathUtils
import com.prinovio.loki.domain.core.model.CharacterLocale
import com.prinovio.loki.domain.gacha.model.Gacha
import feature.character.CharacterTabState
import navigation3.NavGraphHandler
import signup.ui.DispatchLambda
import signup.ui.SignUpStepHandler

// Restart lambda that re-invokes a composable with its captured arguments; caseIndex selects the target.
class ComposeLambda : Function2<Composer?, Int, Unit> {

  /**
   * Chooses the branch in invoke. Values 0 through 28 each have their own branch, and any other
   * value, including a negative one, goes to the else branch. It is fixed at construction, so one
   * instance always restarts the same target.
   */
  @JvmField
  val caseIndex: Int

  /**
   * Holds the mask from the original composable call, stored without change. invoke never reads
   * its own changed argument and uses this value, with 1 ORed in, instead.
   */
  @JvmField
  val changedFlags: Int

  /**
   * The slots are typed Any? so that one class can carry arguments for every target. Which slot
   * holds which parameter depends on the constructor used, and the casts in the matching branch
   * undo that mapping.
   */
  @JvmField
  val capturedOne: Any?

  @JvmField
  val capturedTwo: Any?

  @JvmField
  val capturedThree: Any?

  @JvmField
  val capturedFour: Any?

  constructor(a: ListItemState?, b: ScreenState?, c: ActionDispatcher?, d: NavResultHandler?, changedFlags: Int) : super() {
    // The slots are filled in parameter order, so case 3 reads them back from capturedOne to
    // capturedFour and calls AlarmListScreen(a, b, c, d).
    capturedOne = a
    capturedTwo = b
    capturedThree = c
    capturedFour = d
    this.changedFlags = changedFlags
    // This is hardcoded because these parameter types line up only with the alarm list branch.
    caseIndex = 3
  }

  /**
   * The slots map b to capturedThree, a to capturedOne, c to capturedFour and d to capturedTwo.
   * Case 0 reads capturedThree, capturedFour, capturedTwo, capturedOne. So an object built as (b,
   * a, c, d) runs ProfileContent(b, c, d, a), with the DefaultState last.
   */
  constructor(b: Any?, a: DefaultState?, c: Function1<*, *>?, d: Function1<*, *>?, changedFlags: Int, caseIndex: Int) : super() {
    capturedThree = b
    capturedOne = a
    capturedFour = c
    capturedTwo = d
    this.changedFlags = changedFlags
    this.caseIndex = caseIndex
  }

  /**
   * The slots map a, b, c, d to capturedThree, capturedFour, capturedTwo, capturedOne. Most
   * branches read them back in that order, so case 1, for example, calls BatteryProgress(a, b, c,
   * d) exactly as given.
   */
  constructor(a: Any?, b: Any?, c: Any?, d: Any?, changedFlags: Int, caseIndex: Int) : super() {
    capturedThree = a
    capturedFour = b
    capturedTwo = c
    capturedOne = d
    this.changedFlags = changedFlags
    this.caseIndex = caseIndex
  }

  /**
   * The composer passed in goes straight to the target. The changed argument is ignored because
   * the stored mask describes the original call's arguments.
   */
  public override fun invoke(composer: Composer?, changed: Int) {
    when (caseIndex) {
      // A slot whose content does not match the cast type fails here, at restart, not when the
      // object was built. A null in a slot cast to a non-null type such as String fails the same
      // way. Star-projected casts like Function0<*> check only that the value is a Function0.
      0 -> {
        // Setting bit 0 marks the call as forced, so the composable body runs on restart instead
        // of being skipped as unchanged.
        ProfileContent(capturedThree as ActionDispatcher?, capturedFour as NavResultHandler?, capturedTwo as ScreenState, capturedOne as DefaultState, composer, updateChangedFlags(this.changedFlags or 1))
      }
      1 -> {
        BatteryProgress(capturedThree as String, capturedFour as String, capturedTwo as cf.d_2, capturedOne as Function0<*>, composer, updateChangedFlags(this.changedFlags or 1))
      }
      2 -> {
        gachaCard(capturedThree as String, capturedFour as Gacha.Grade, capturedTwo as String, capturedOne as Modifier?, composer, updateChangedFlags(this.changedFlags or 1))
      }
      // This is the only branch that starts from capturedOne. It matches the first constructor,
      // which fills the slots in the same order.
      3 -> {
        ComposeUiHelpers.AlarmListScreen(capturedOne as ListItemState?, capturedTwo as ScreenState, capturedThree as ActionDispatcher?, capturedFour as NavResultHandler?, composer, updateChangedFlags(this.changedFlags or 1))
      }
      4 -> {
        AutoPlayBottomSheet(capturedThree as AutoPlayBottomSheetState, capturedFour as ViewModelActionRunner?, capturedTwo as EventHandler?, capturedOne as Modifier?, composer, updateChangedFlags(this.changedFlags or 1))
      }
      5 -> {
        AppUiHelpers.ElectricDialog(capturedThree as ElectricsBottomSheetState, capturedFour as Function0<*>, capturedTwo as NotificationActionHandler?, capturedOne as Modifier?, composer, updateChangedFlags(this.changedFlags or 1))
      }
      6 -> {
        ChatPopups.showDismissiblePopup(capturedThree as String?, capturedFour as Modifier?, capturedTwo as Function0<*>?, capturedOne as Function0<*>, composer, updateChangedFlags(this.changedFlags or 1))
      }
      7 -> {
        MathUtils.InputField(capturedThree as String, capturedFour as Function0<*>, capturedTwo as ActionHandler?, capturedOne as Modifier?, composer, updateChangedFlags(this.changedFlags or 1))
      }
      8 -> {
        MathUtils.StyledButton(capturedThree as Modifier?, capturedFour as ButtonUiState?, capturedTwo as String, capturedOne as Function0<*>, composer, updateChangedFlags(this.changedFlags or 1))
      }
      9 -> {
        UiHelpers.ReportDialog(capturedThree as String, capturedFour as Function0<*>, capturedTwo as Function0<*>, capturedOne as Function0<*>, composer, updateChangedFlags(this.changedFlags or 1))
      }
      10 -> {
        BaseMetadataDecoder.RenderSelectableList(capturedThree as cf.b_2, capturedFour as Modifier?, capturedTwo as Function1<*, *>?, capturedOne as Function0<*>?, composer, updateChangedFlags(this.changedFlags or 1))
      }
      11 -> {
        // This branch reads capturedOne second. With the second constructor, an object made as (b,
        // a, c, d) reaches GachaHomeContent as (b, a, c, d). Cases 16 and 23 use the same read
        // order.
        GachaHomeContent(capturedThree as GachaState, capturedOne as DefaultState, capturedFour as MultiLambda?, capturedTwo as ActionDispatcher?, composer, updateChangedFlags(this.changedFlags or 1))
      }
      12 -> {
        // capturedTwo may be null here, but capturedThree, capturedFour and capturedOne must hold
        // non-null values of their types.
        readerPager(capturedThree as PagerState, capturedFour as PostItemUiState, capturedTwo as Function1<*, *>?, capturedOne as TtsState, composer, updateChangedFlags(this.changedFlags or 1))
      }
      13 -> {
        // capturedTwo and capturedOne are both cast to non-null function types, so a null in
        // either slot fails this branch, unlike case 12.
        MediaComposables.VideoMediaView(capturedThree as Function0<*>, capturedFour as VideoMedia, capturedTwo as Function1<*, *>, capturedOne as Function0<*>, composer, updateChangedFlags(this.changedFlags or 1))
      }
      14 -> {
        MediaComposables.PostMediaPager(capturedThree as cf.b_2, capturedFour as PagerState, capturedTwo as Function1<*, *>, capturedOne as Function0<*>, composer, updateChangedFlags(this.changedFlags or 1))
      }
      15 -> {
        MediaPreviewScreens.VideoPlayer(capturedThree as Function0<*>, capturedFour as PromotionItemUiState, capturedTwo as ActionDispatcher2?, capturedOne as app.ui2.ActionDispatcher?, composer, updateChangedFlags(this.changedFlags or 1))
      }
      16 -> {
        // This ScreenContent overload takes the DefaultState second. The else branch calls another
        // overload that takes it last.
        app.home.ScreenContent(capturedThree as EpisodesCollectionScreenState, capturedOne as DefaultState, capturedFour as Function1<*, *>?, capturedTwo as ActionDispatcher?, composer, updateChangedFlags(this.changedFlags or 1))
      }
      17 -> {
        ScreenBody(capturedThree as AlarmPreviewScreenState, capturedFour as Function0<*>, capturedTwo as ActionHandler?, capturedOne as NavResultHandler2?, composer, updateChangedFlags(this.changedFlags or 1))
      }
      18 -> {
        GachaPageTitle(capturedThree as Function0<*>, capturedFour as Gacha?, capturedTwo as Gacha?, capturedOne as Modifier?, composer, updateChangedFlags(this.changedFlags or 1))
      }
      19 -> {
        // This branch uses the same read order as case 0: capturedThree, capturedFour,
        // capturedTwo, capturedOne. That puts the DefaultState in the last argument position.
        GemHistoryScreen.Content(capturedThree as GemHistoryScreenState, capturedFour as GemHistoryActions?, capturedTwo as ActionDispatcher?, capturedOne as DefaultState, composer, updateChangedFlags(this.changedFlags or 1))
      }
      20 -> {
        // Every slot is cast to a nullable type, so an object whose four slots are all null still
        // runs this branch.
        AppUiHelpers.ViewModelScreen(capturedThree as NavResultHandler?, capturedFour as SignUpLambda?, capturedTwo as Modifier?, capturedOne as SettingsStore?, composer, updateChangedFlags(this.changedFlags or 1))
      }
      21 -> {
        com.google.android.material.sidesheet.a_2.c(capturedThree as CharacterLocale?, capturedFour as cf.b_2, capturedTwo as SignUpStepHandler?, capturedOne as Modifier?, composer, updateChangedFlags(this.changedFlags or 1))
      }
      22 -> {
        // Only capturedTwo is nullable here. capturedThree, capturedFour and capturedOne must be
        // non-null.
        SettingsContent(capturedThree as HomeViewModel, capturedFour as cf.b_2, capturedTwo as l3.D_2?, capturedOne as l3.K_2, composer, updateChangedFlags(this.changedFlags or 1))
      }
      23 -> {
        CharacterTabContent(capturedThree as CharacterTabState, capturedOne as DefaultState, capturedFour as ActionDispatcher?, capturedTwo as NavGraphHandler?, composer, updateChangedFlags(this.changedFlags or 1))
      }
      24 -> {
        // All four slots must hold non-null functions. capturedThree and capturedFour are read as
        // Function0, and capturedTwo and capturedOne as Function1.
        l3.A_2.b(capturedThree as Function0<*>, capturedFour as Function0<*>, capturedTwo as Function1<*, *>, capturedOne as Function1<*, *>, composer, updateChangedFlags(this.changedFlags or 1))
      }
      25 -> {
        // capturedFour is the only non-null slot required, and it must be a Function0.
        TutorialDialogs.Show(capturedThree as TutorialState?, capturedFour as Function0<*>, capturedTwo as SignUpStepHandler?, capturedOne as OverlayState?, composer, updateChangedFlags(this.changedFlags or 1))
      }
      26 -> {
        TutorialDialogs.InputField(capturedThree as String, capturedFour as Function1<*, *>, capturedTwo as Modifier?, capturedOne as O0.L_2?, composer, updateChangedFlags(this.changedFlags or 1))
      }
      27 -> {
        // Both strings are required non-null, while the two dispatcher slots may be null.
        AnimationHost.GemBalanceBar(capturedThree as String, capturedFour as String, capturedTwo as DispatchLambda?, capturedOne as app.home3.ActionDispatcher?, composer, updateChangedFlags(this.changedFlags or 1))
      }
      28 -> {
        InvitationCodeView(capturedThree as String, capturedFour as DispatchAction?, capturedTwo as DispatchLambda?, capturedOne as Modifier?, composer, updateChangedFlags(this.changedFlags or 1))
      }
      else -> {
        // This branch takes every caseIndex outside 0 to 28. Whether the call succeeds depends
        // only on whether the slots cast to the InviteFriendsScreenState overload's types.
        app.home.ScreenContent(capturedThree as InviteFriendsScreenState, capturedFour as ActionDispatcher?, capturedTwo as Function1<*, *>?, capturedOne as DefaultState, composer, updateChangedFlags(this.changedFlags or 1))
      }
    }
  }
}
