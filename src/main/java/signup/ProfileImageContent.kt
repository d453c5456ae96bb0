package signup

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.signup.ui.ProfileImageContent
import app.signup2.ProfileImageSelection
import cf.Electrics
import com.prinovio.loki.domain.contents.model.SignUpTutorialsCharacter
import home.ViewModelActionCallback
import navigation2.ActionHandler
import U.callComposable

/**
 * The sign-up's profile image picker (app.signup.ui.ProfileImageContent) as its restart lambda
 * (unnamed.ComposableContentWrapper) calls it, with an explicit composer; the presets come as a
 * list of the picker's presets.
 */
@Suppress("UNCHECKED_CAST")
fun ProfileImageContent(
    character: SignUpTutorialsCharacter,
    presets: List<Any?>,
    selection: ProfileImageSelection,
    onConfirm: ViewModelActionCallback?,
    onAction: ActionHandler?,
    onBack: ActionHandler?,
    modifier: Modifier,
    composer: Composer?,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) = callComposable(composer!!) {
    ProfileImageContent(character, presets as Electrics, selection, onConfirm!!, onAction!!, onBack!!, modifier)
}
