package app.character.ui2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.home4.TutorialsCallbacks
import app.signup.ui.SignUpTutorialsContent
import com.prinovio.loki.domain.contents.model.SignUpTutorialsCharacter
import home.ViewModelActionCallback

/**
 * The profile image step's navigation graph (app.signup.ui's ProfileImageRoute builds its NavHost
 * with it): the presets route, whose content is [SignUpTutorialsContent] with [character], the
 * back action [onBackArrow], the confirm handler [onConfirm], the [presets] and the picked image
 * [selection], and [callbacks] for a tapped preset.
 */
@Suppress("UNCHECKED_CAST")
fun ProfileImageNavGraph(
    character: SignUpTutorialsCharacter,
    onBackArrow: ViewModelActionCallback,
    onConfirm: navigation2.ActionHandler,
    presets: State<*>,
    selection: State<*>,
    callbacks: TutorialsCallbacks,
): NavGraphBuilder.() -> Unit = {
    composable(
        "profile_image_presets_route",
        content = SignUpTutorialsContent(character, onBackArrow, onConfirm, presets, selection, callbacks)
            as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
    )
}
