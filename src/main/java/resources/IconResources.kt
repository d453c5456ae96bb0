package resources

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.navigation.NavResultHandler2
import app.presets.NicknameScreen
import app.presets.PresetsContent
import app.profile2.EditDetailViewModel
import app.profile2.ProfileEditViewModel
import app.theme.AppColors
import app.ui.profile.ProfileItemType
import com.prinovio.loki.R
import settings.SettingsTopBar
import U.callComposable

/** The profile edit's detail screen, by the name its restart lambda (ProfileUpdateLambda) calls. */
object IconResources {
    /**
     * The detail of the summary row that the route names ([EditDetailViewModel]): the nickname
     * ([NicknameScreen]) or the profile image ([PresetsContent]), under a title bar; the rows
     * without a detail screen show the title bar alone. Back and the screens' results go to
     * [callbacks].
     */
    @Composable
    fun ProfileUpdateScreen(
        callbacks: NavResultHandler2,
        detailViewModel: EditDetailViewModel = hiltViewModel(),
        viewModel: ProfileEditViewModel = hiltViewModel(),
    ) {
        val detail by detailViewModel.editDetailState.collectAsStateWithLifecycle()
        val title = when (detail) {
            ProfileItemType.NICKNAME -> R.string.profile_nickname
            ProfileItemType.ID -> R.string.profile_id
            ProfileItemType.GENDER -> R.string.profile_gender
            else -> R.string.profile_edit
        }
        Scaffold(topBar = { SettingsTopBar(callbacks, title) }, containerColor = AppColors.background) { padding ->
            when (detail) {
                ProfileItemType.NICKNAME -> NicknameScreen({ callbacks(it) }, Modifier.padding(padding), viewModel)
                ProfileItemType.PROFILE_IMAGE -> PresetsContent({ callbacks(it) }, Modifier.padding(padding), viewModel)
                else -> Unit
            }
        }
    }

    /** [ProfileUpdateScreen], run with the given composer (ProfileUpdateLambda kind 0). */
    @JvmStatic
    fun ProfileUpdateScreen(callbacks: (Any?) -> Unit, composer: Composer, changed: Int) =
        callComposable(composer) { ProfileUpdateScreen(callbacks) }

    /**
     * The same detail as a pane (ProfileUpdateLambda's other kind): the detail that the route names,
     * as [ProfileUpdateScreen] shows it, run with the given composer.
     */
    @JvmStatic
    fun ProfileUpdatePane(callbacks: (Any?) -> Unit, composer: Composer, changed: Int) =
        callComposable(composer) { ProfileUpdateScreen(callbacks) }
}
