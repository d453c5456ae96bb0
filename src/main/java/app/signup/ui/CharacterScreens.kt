/*
 * Builds the Compose pieces of the character sign-up screen: a crossfading character card, a
 * tinted image, a Live2D panel whose framing animates between a zoomed-in and a standard position,
 * and the bottom-anchored content for the current sign-up state. AccountStateContent picks what to
 * show from the state's type, passing step states to animated slide-in panels and named states to
 * ValidatedStateContent, which adds dialogs, the profile panel and an overlay. User input leaves
 * through the shared ActionHandler, wrapped in small action objects built from it.
 */
package app.signup.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.actions.ActionHandler
import app.character.CharacterInformation
import app.common.BoundAction
import app.common.DialogAction
import app.dialog.SignUpDialogHost
import app.live2d.toLive2DTransformation
import app.shared.SharedAction
import app.signup.finish.FinishStepContent
import app.signup.overlay.StateOverlay
import app.signup2.ActionStep
import app.signup2.DefaultDialog
import app.signup2.DialogShownState
import app.signup2.FinishStep
import app.signup2.NamedSignUpState
import app.signup2.ProfileConfirmState
import app.signup2.SetAge
import app.signup2.SetNicknameStep
import app.signup2.SignUpState
import app.signup2.StepSignUpState
import app.state.ActionState
import app.ui.anim.AnimLambda
import app.ui.color.stepColor
import app.validation.NicknameValidateResult
import com.prinovio.loki.core.graphics.live2d.composable.Live2D
import com.prinovio.loki.core.graphics.live2d.composable.animateLive2DTransformAsState
import com.prinovio.loki.domain.contents.model.PositionSettings
import java.io.File

object CharacterScreens {

    /**
     * Crossfade keeps the old page composed while fading to the new one whenever selectedIndex
     * changes; each page is a CharacterCardContent for the same characterInformation, invoked with
     * that page index.
     */
    @Composable
    fun CharacterCard(
        selectedIndex: Int,
        characterInformation: CharacterInformation,
        modifier: Modifier
    ) {
        Crossfade(targetState = selectedIndex, modifier = modifier, label = "") { page ->
            CharacterCardContent(characterInformation)(page)
        }
    }

    /**
     * filename is a drawable resource id given to painterResource, not a path. The tint is painted
     * as a rectangular background behind the image rather than applied to its pixels, and the
     * graphics layer, coming after the background in the chain, wraps only the image drawing.
     */
    @Composable
    fun TintedIcon(
        filename: Int,
        tint: Color,
        modifier: Modifier
    ) {
        Image(
            painter = painterResource(filename),
            contentDescription = null,
            modifier = modifier.background(tint, RectangleShape).graphicsLayer(AnimLambda(28))
        )
    }


    @Composable
    fun Live2DPanel(
        filename: String,
        positionSettings: PositionSettings,
        backgroundColor: Color,
        loadTrigger: () -> Boolean,
        zoomIn: BoundAction,
        actions: ActionHandler,
        modifier: Modifier,
        nativeCallback: Live2DCallback
    ) {
        Box(
            modifier = modifier.fillMaxSize().background(backgroundColor, RectangleShape)
        ) {
            // zoomIn is invoked on every recomposition and its result cast to Boolean, so a
            // non-Boolean result throws; true selects the sign-up zoom-in framing from
            // positionSettings, false the standard one.
            val transformation = if (zoomIn() as Boolean) {
                toLive2DTransformation(positionSettings.signUpZoomIn)
            } else {
                toLive2DTransformation(positionSettings.standard)
            }
            // Animating toward the chosen transformation makes a change of zoomIn move the model
            // smoothly instead of jumping, and reading the animated value below recomposes the
            // Live2D call as it changes.
            val animatedTransformation = animateLive2DTransformAsState(transformation)
            val folder = File(filename)
            // All arguments are positional, so adding or reordering Live2D parameters would
            // silently shift these flags and nulls; loadTrigger is read once per composition.
            Live2D(
                folder,
                A.f_2.l(Modifier.fillMaxSize()),
                null,
                false,
                false,
                false,
                false,
                loadTrigger(),
                actions,
                null,
                null,
                animatedTransformation.value,
                null,
                nativeCallback
            )
        }
    }

    @Composable
    fun AccountStateContent(
        state: SignUpState,
        actionState: ActionState,
        nicknameValidateResult: NicknameValidateResult,
        backgroundColor: Color,
        actions: ActionHandler,
        modifier: Modifier
    ) {
        // Each panel is aligned to the bottom centre of one Box, so a panel sliding out and the
        // next sliding in share the same place.
        Box(modifier = modifier) {
            when (state) {
                is StepSignUpState -> {
                    // All four AnimatedVisibility calls stay composed for any step state, so
                    // moving between steps only flips the visible flags, running the old panel's
                    // exit and the new one's enter animation.
                    AnimatedVisibility(
                        visible = state is SetAge,
                        modifier = Modifier.align(Alignment.BottomCenter),
                        enter = slideInVertically(AnimLambda(10)),
                        exit = slideOutVertically(AnimLambda(10))
                    ) {
                        AgeStepContent(state, backgroundColor, actions)(this)
                    }
                    AnimatedVisibility(
                        visible = state is SetNicknameStep,
                        modifier = Modifier.align(Alignment.BottomCenter),
                        enter = slideInVertically(AnimLambda(10)),
                        exit = slideOutVertically(AnimLambda(10))
                    ) {
                        NicknameStepContent(state, nicknameValidateResult, backgroundColor, actions)(this)
                    }
                    // This panel and the finish panel fade as they slide, while the age and
                    // nickname panels only slide.
                    AnimatedVisibility(
                        visible = state is ActionStep,
                        modifier = Modifier.align(Alignment.BottomCenter),
                        enter = slideInVertically(AnimLambda(10)) + fadeIn(),
                        exit = slideOutVertically(AnimLambda(10)) + fadeOut()
                    ) {
                        ActionStepContent(actionState, state, backgroundColor, actions)(this)
                    }
                    // The finish panel rests 84dp above the bottom edge instead of on it like the
                    // others.
                    AnimatedVisibility(
                        visible = state is FinishStep,
                        modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 84.dp),
                        enter = slideInVertically(AnimLambda(10)) + fadeIn(),
                        exit = slideOutVertically(AnimLambda(10)) + fadeOut()
                    ) {
                        FinishStepContent(24, actions, state)(this)
                    }
                }

                is NamedSignUpState -> ValidatedStateContent(
                    state,
                    actions,
                    androidx.compose.foundation.layout.c_2.u(Modifier, null, 3).align(Alignment.BottomCenter)
                )
            }
        }
    }

    /**
     * The dialog host appears only for DialogShownState and the profile panel animates with
     * ProfileConfirmState, while StateOverlay is composed for every named state, after the other
     * two.
     */
    @Composable
    fun ValidatedStateContent(state: NamedSignUpState, actions: ActionHandler, modifier: Modifier) {
        if (state is DialogShownState) {
            // A DialogShownState without a dialog falls back to DefaultDialog, so the host never
            // receives null.
            val dialog = state.dialog ?: DefaultDialog
            // Keyed on actions, the dismiss callback stays the same object across recompositions
            // and is rebuilt only when the handler changes.
            val onDismiss = remember(actions) { ActionInvoker(actions, 0) }
            SignUpDialogHost(dialog, onDismiss, DialogAction(actions, state, 1), SharedAction(18))
        }

        AnimatedVisibility(
            visible = state is ProfileConfirmState,
            modifier = modifier,
            enter = slideInVertically(AnimLambda(10)),
            exit = slideOutVertically(AnimLambda(10))
        ) {
            ProfileDialogContent(actions, state)(this)
        }

        // The overlay colour comes from the state's theme colour through stepColor, the same
        // mapping the profile panel uses for its buttons.
        StateOverlay(state, stepColor(state.themeColor()), actions, modifier)
    }


}
