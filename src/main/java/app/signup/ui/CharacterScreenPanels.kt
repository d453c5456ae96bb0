package app.signup.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.actions.ActionHandler
import app.character.CharacterInformation
import app.signup2.SetAge
import app.signup2.SetNicknameStep
import app.signup2.StepSignUpState
import app.state.ActionState
import app.validation.NicknameValidateResult
import com.prinovio.loki.core.graphics.live2d.NativeCallback
import com.prinovio.loki.core.graphics.live2d.composable.Live2DTransformation
import java.io.File
import ui.colors.ComposePalette as Palette

/** The Live2D view's native callback, as the character screens name it. */
typealias Live2DCallback = NativeCallback

/**
 * The Live2D view (com.prinovio.loki.core.graphics.live2d.composable.Live2D) as the character
 * screens call it: no emotion, applied-transformation or gesture-end callbacks where they pass
 * null, and a tap on the model handed to the screen's action dispatcher [onTap].
 */
@Composable
fun Live2D(
    file: File,
    modifier: Modifier,
    currentEmotion: (() -> String?)?,
    enableGestures: Boolean,
    passThrough: Boolean,
    enableTouchEndMotion: Boolean,
    frameLimitEnabled: Boolean,
    loadTrigger: Boolean,
    onTap: ActionHandler,
    onTapEvent: ((androidx.compose.ui.geometry.Offset) -> Unit)?,
    appliedLive2DTransformation: ((Live2DTransformation) -> Unit)?,
    transformation: Live2DTransformation,
    onGestureEnd: ((Live2DTransformation) -> Unit)?,
    nativeCallback: NativeCallback?,
) {
    com.prinovio.loki.core.graphics.live2d.composable.Live2D(
        file = file,
        modifier = modifier,
        currentEmotion = currentEmotion ?: { null },
        enableGestures = enableGestures,
        passThrough = passThrough,
        enableTouchEndMotion = enableTouchEndMotion,
        frameLimitEnabled = frameLimitEnabled,
        loadTrigger = loadTrigger,
        onTap = { onTap(it) },
        onTapEvent = onTapEvent,
        appliedLive2DTransformation = appliedLive2DTransformation ?: {},
        transformation = transformation,
        onGestureEnd = onGestureEnd ?: {},
        nativeCallback = nativeCallback,
    )
}

/** A panel plainly: [text] on a solid rounded shape of [color]. */
@Composable
internal fun StepPanel(text: String, color: Color) {
    Box(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp)
            .background(color, RoundedCornerShape(12.dp)).padding(16.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(text, color = Palette.neutral)
    }
}

/** The character card's page [page]: that character's name. */
class CharacterCardContent(private val characterInformation: CharacterInformation) {
    @Composable
    operator fun invoke(page: Int) {
        val character = characterInformation.getOrNull(page) ?: return
        StepPanel(character.characterName, Color.DarkGray)
    }
}

/** The age step's panel: the ages to pick from. */
class AgeStepContent(
    private val state: StepSignUpState,
    private val backgroundColor: Color,
    private val onAction: ActionHandler,
) {
    @Composable
    operator fun invoke(visibility: AnimatedVisibilityScope) {
        val ages = (state as? SetAge)?.ages.orEmpty()
        StepPanel(ages.joinToString(" · ") { it.name }, backgroundColor)
    }
}

/** The nickname step's panel: the nickname so far and where its check stands. */
class NicknameStepContent(
    private val state: StepSignUpState,
    private val nicknameValidateResult: NicknameValidateResult,
    private val backgroundColor: Color,
    private val onAction: ActionHandler,
) {
    @Composable
    operator fun invoke(visibility: AnimatedVisibilityScope) {
        val nickname = (state as? SetNicknameStep)?.nickname.orEmpty()
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            StepPanel(nickname, backgroundColor)
            Text(nicknameValidateResult.name)
        }
    }
}

/** The action step's panel: the screen's action state. */
class ActionStepContent(
    private val actionState: ActionState,
    private val state: StepSignUpState,
    private val backgroundColor: Color,
    private val onAction: ActionHandler,
) {
    @Composable
    operator fun invoke(visibility: AnimatedVisibilityScope) {
        StepPanel(actionState.toString(), backgroundColor)
    }
}
