/*
 * Supplies Compose content for two screens from one four-argument callable, chosen by branch. In
 * branch 0 the second argument is a LoginState: Loading draws a full-size spacer, Buttons draws
 * three login buttons and a progress indicator, Error and NetworkError draw the shared error view,
 * and any other state throws. In other branches the second argument indexes a CharacterCollection,
 * and the character's CharacterState picks a card or a panel. The untyped constructor values are
 * cast differently per branch, so callbackHolder is a CoroutineScope in branch 0 but a
 * MutableIntState in the page branch.
 */
package app.login

import actions.StateAction
import androidx.activity.ComponentActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.error.ErrorKind
import app.error.show
import app.login2.LoginViewModel
import app.signup.ui.CharacterPanelState
import app.signup.ui.CharacterScreens
import app.ui.components.showProgress
import callbacks.FixedAction
import com.google.android.material.sidesheet.SideSheetHelper
import convert.serializedUrl
import display.CharacterState
import gallery.CharacterCollection
import gallery.CharacterNavigator
import kotlinx.coroutines.CoroutineScope
import launch.SignInLauncher
import layout.LayoutHelpers
import model.Character
import pager.SelectPageAction
import palette.AppColors
import resources.Strings
import app.loader.SignUpLambda
import state.LoginState
import state.LoginUiState
import survey.SurveyLambda
import theme.Dimens

// Branch 0 renders the login screen for the current LoginState, any other branch renders one character page.
class LoginContent(
    private val stateHolder: Any?,
    private val viewModel: Any?,
    private val callbackHolder: Any?,
    private val controller: Any?,
    private val activity: Any?,
    private val branch: Int,
) : Function4<Any?, Any?, Any?, Any?, Any> {

    /**
     * Always returns Unit. p1 is never read, p3 must be the Composer, and p4 is read only outside
     * branch 0, as the changed-flags integer. Each as-cast on a constructor value throws if that
     * branch gets null or a value of another type.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        when (branch) {
            0 -> {
                val event = p2 as LoginState
                val composer2 = p3 as Composer

                // Each state opens its own replaceable group with a distinct key, so switching
                // states replaces the previous state's slots instead of reusing them.
                if (event is LoginState.Loading) {
                    composer2.startReplaceableGroup(-2027887743)
                    LayoutHelpers.SpacerFill(composer2, Modifier.fillMaxSize(1.0f))
                    composer2.endReplaceableGroup()
                } else if (event is LoginState.Buttons) {
                    val activity1 = activity as ComponentActivity
                    composer2.startReplaceableGroup(-2027880272)

                    // Outer column
                    val outerModifier = LayoutHelpers.edgePadding(Modifier.fillMaxWidth(1.0f))
                    val outerPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer2, 6)
                    val outerHash = composer2.compoundKeyHash
                    val outerLocals = composer2.currentCompositionLocalMap
                    val outerMaterialized = composer2.materialize(outerModifier)
                    // startReusableNode creates a layout node on first insertion and reuses the
                    // existing one on recomposition; the node stays open until its matching
                    // endNode, so everything emitted before then becomes its child.
                    composer2.startReusableNode()
                    if (composer2.inserting) {
                        composer2.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer2.useNode()
                    }
                    Updater<ComposeUiNode>(composer2).set(outerPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer2).set(outerLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    // The compound key hash is written to the node only on insertion or when it
                    // differs from the remembered copy, which avoids a redundant node update on
                    // each recomposition.
                    if (composer2.inserting || composer2.rememberedValue() != outerHash) {
                        composer2.updateRememberedValue(outerHash)
                        composer2.apply(outerHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer2).set(outerMaterialized, ComposeUiNode.SetModifier)

                    // Inner column holding the login buttons, spaced 12dp apart
                    val innerModifier = Modifier.fillMaxWidth(1.0f).padding(Dimens.screenPadding)
                    val innerPolicy = columnMeasurePolicy(Arrangement.spacedBy(12.dp), Alignment.Start, composer2, 6)
                    val innerHash = composer2.compoundKeyHash
                    val innerLocals = composer2.currentCompositionLocalMap
                    val innerMaterialized = composer2.materialize(innerModifier)
                    // The inner column is emitted while the outer node is still open, so it
                    // becomes the outer column's first child.
                    composer2.startReusableNode()
                    if (composer2.inserting) {
                        composer2.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer2.useNode()
                    }
                    Updater<ComposeUiNode>(composer2).set(innerPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer2).set(innerLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    if (composer2.inserting || composer2.rememberedValue() != innerHash) {
                        composer2.updateRememberedValue(innerHash)
                        composer2.apply(innerHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer2).set(innerMaterialized, ComposeUiNode.SetModifier)

                    val label2: String = Strings.stringResource(composer2, 2131952328)
                    val contentColor2: Long = AppColors.highlight
                    val modifier2: Modifier = Modifier.fillMaxWidth(1.0f)
                    // All three buttons share contentColor2 and the enabled flag from the Buttons
                    // state, so a disabled state blocks every login option at once.
                    val enabled: Boolean = event.enabled()
                    val scope = callbackHolder as CoroutineScope
                    val loginViewModel = viewModel as LoginViewModel
                    val launcher = controller as SignInLauncher
                    // The Google button's click handler receives the coroutine scope and the
                    // sign-in launcher, while the other two handlers receive the view model and
                    // the activity.
                    SideSheetHelper.showConfirmDialog(
                        label2,
                        2131231171,
                        modifier2.clickable(
                            enabled = enabled,
                            onClick = GoogleLoginClick(loginViewModel, scope, launcher)
                        ).testTag("GoogleLoginButton"),
                        contentColor2,
                        composer2,
                        0
                    )
                    // The two SocialLoginClick handlers differ only in their last argument: 0 for
                    // the Apple-tagged button and 1 for the X-tagged one.
                    SideSheetHelper.showConfirmDialog(
                        Strings.stringResource(composer2, 2131952327),
                        2131231170,
                        Modifier.fillMaxWidth(1.0f).clickable(
                            enabled = event.enabled(),
                            onClick = SocialLoginClick(loginViewModel, activity1, 0)
                        ).testTag("AppleLoginButton"),
                        contentColor2,
                        composer2,
                        0
                    )
                    SideSheetHelper.showConfirmDialog(
                        Strings.stringResource(composer2, 2131952329),
                        2131231172,
                        Modifier.fillMaxWidth(1.0f).clickable(
                            enabled = event.enabled(),
                            onClick = SocialLoginClick(loginViewModel, activity1, 1)
                        ).testTag("XLoginButton"),
                        contentColor2,
                        composer2,
                        0
                    )
                    // The first endNode closes the inner column, so showProgress is emitted as the
                    // outer column's second child, below the buttons; the second endNode closes
                    // the outer column. Dropping or reordering either endNode would unbalance the
                    // node stack.
                    composer2.endNode()
                    showProgress(composer2, 0)
                    composer2.endNode()
                    composer2.endReplaceableGroup()
                } else if (event is LoginState.Error) {
                    // Error and NetworkError both cast stateHolder to State<LoginUiState> and pass
                    // its current error to show; reading state.value during composition subscribes
                    // this content to that state.
                    val activity1 = activity as ComponentActivity
                    val state = stateHolder as State<LoginUiState>
                    composer2.startReplaceableGroup(1564049789)
                    val retry2 = state.value.error
                    val modifier = Modifier.fillMaxSize(1.0f)
                    composer2.startReplaceableGroup(-2027755150)
                    // The retry action is rebuilt only when the composer reports that the state
                    // object changed or when nothing is stored yet, so recompositions with the
                    // same state reuse one StateAction.
                    val changed = composer2.changed(state)
                    var retry = composer2.rememberedValue()
                    if (changed || retry == Composer.Empty) {
                        retry = StateAction(state, 9)
                        composer2.updateRememberedValue(retry)
                    }
                    composer2.endReplaceableGroup()
                    // The Error view passes null where the NetworkError view passes
                    // ErrorKind.NETWORK_FAILURE, and each view gets its own ActivityCallback
                    // index: 0 here and 1 below.
                    show(
                        retry as () -> Unit,
                        modifier,
                        retry2,
                        null,
                        ActivityCallback(activity1, 0),
                        composer2,
                        48,
                        8
                    )
                    composer2.endReplaceableGroup()
                } else {
                    val activity1 = activity as ComponentActivity
                    val state = stateHolder as State<LoginUiState>
                    // Only NetworkError is valid here. Any other LoginState opens and closes an
                    // empty group and then throws NoWhenBranchMatchedException, so a new state
                    // needs its own branch above.
                    if (event != LoginState.NetworkError) {
                        composer2.startReplaceableGroup(-2027885028)
                        composer2.endReplaceableGroup()
                        throw NoWhenBranchMatchedException()
                    }
                    composer2.startReplaceableGroup(1564517765)
                    val retry2 = state.value.error
                    val kind = ErrorKind.NETWORK_FAILURE
                    val modifier = Modifier.fillMaxSize(1.0f)
                    // Unlike the Error branch, this branch creates a new FixedAction on each
                    // composition instead of remembering one.
                    show(
                        FixedAction(16),
                        modifier,
                        retry2,
                        kind,
                        ActivityCallback(activity1, 1),
                        composer2,
                        3126,
                        0
                    )
                    composer2.endReplaceableGroup()
                }
                return Unit
            }
            else -> {
                // In this branch p2 is the page index and p4 the changed flags, both arriving as
                // boxed numbers.
                val state: Int = (p2 as Number).toInt()
                val composer2 = p3 as Composer
                val changed: Int = (p4 as Number).toInt()

                // The index goes straight into items, and the element must be a Character or the
                // cast throws.
                val character = (stateHolder as CharacterCollection).items[state] as Character
                // serializedUrl maps the character to a CharacterState: Loaded shows a full-size
                // card, Other shows the panel, and any other result throws after an empty group.
                val invoke: CharacterState = serializedUrl(character)
                val colorProvider = viewModel as () -> Color
                if (invoke is CharacterState.Loaded) {
                    composer2.startReplaceableGroup(1110957169)
                    // The color provider is called on each composition, and its Color bits are
                    // reinterpreted as a Long.
                    val color: Long = colorProvider().value.toLong()
                    CharacterScreens.CharacterCard(
                        invoke.live2dAsset,
                        384,
                        color,
                        composer2,
                        Modifier.fillMaxSize(1.0f)
                    )
                    composer2.endReplaceableGroup()
                } else {
                    if (invoke !is CharacterState.Other) {
                        composer2.startReplaceableGroup(1110954958)
                        composer2.endReplaceableGroup()
                        throw NoWhenBranchMatchedException()
                    }
                    composer2.startReplaceableGroup(80211943)
                    val color: Long = colorProvider().value.toLong()
                    composer2.startReplaceableGroup(1110972269)
                    // Decides whether the remembered page action is rebuilt. For changed = 0x20,
                    // (0x20 xor 0x30) = 0x10, which is not above 32, but changed and 0x30 equals
                    // 32, so the result is true. For changed = 0x10 the two tests give 0x20 and
                    // 0x10, so the result is false without asking the composer. For changed = 0
                    // the first test gives 48, so the result is composer2.changed(state).
                    val pageChanged: Boolean =
                        (changed and 0x70 xor 0x30) > 32 && composer2.changed(state) || (changed and 0x30) == 32
                    var forwardAudio: Any? = composer2.rememberedValue()
                    if (pageChanged || forwardAudio == Composer.Empty) {
                        // SelectPageAction captures this page index and the MutableIntState that
                        // callbackHolder holds in this branch.
                        forwardAudio = SelectPageAction(state, callbackHolder as MutableIntState)
                        composer2.updateRememberedValue(forwardAudio)
                    }
                    composer2.endReplaceableGroup()
                    // The sign-up and survey callbacks are rebuilt on every composition, unlike
                    // the page action and the panel state.
                    val onOpenSignUp2 = SignUpLambda(9, controller as CharacterNavigator, character)
                    val onOpenSurvey = SurveyLambda(13, invoke, activity as (Any?) -> Unit)
                    composer2.startReplaceableGroup(1111001292)
                    // CharacterPanelState is remembered with no key, so one instance lasts as long
                    // as this group stays in the composition.
                    var forwardAudio3: Any? = composer2.rememberedValue()
                    if (forwardAudio3 == Composer.Empty) {
                        forwardAudio3 = CharacterPanelState()
                        composer2.updateRememberedValue(forwardAudio3)
                    }
                    composer2.endReplaceableGroup()
                    CharacterScreens.CharacterPanel(
                        invoke.path,
                        invoke.position,
                        color,
                        forwardAudio as () -> Unit,
                        onOpenSignUp2,
                        onOpenSurvey,
                        null,
                        forwardAudio3 as CharacterPanelState,
                        composer2,
                        12582976
                    )
                    composer2.endReplaceableGroup()
                }
                return Unit
            }
        }
    }
}
