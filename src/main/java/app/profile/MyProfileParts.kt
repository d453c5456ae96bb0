package app.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.alert.ErrorEvent
import app.events.ActionState
import app.events.DefaultState
import app.events.Idle
import app.events.ServerErrorAction
import app.events.ServerErrorFetchState
import app.navigation.EditProfile
import app.navigation.NavResultHandler
import app.navigation.Notifications
import app.navigation.Settings
import app.theme.Typography
import com.prinovio.loki.R
import com.prinovio.loki.domain.contents.model.SavedPostsResult
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.feature.home.ui.profile.intent.MyProfileIntent
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch

/** The my-profile screen's menu is open (see [MyProfileModalContent]). */
data object ProfileModal : ActionState

/** The server's error that the screen shows: a failed action's, else a failed load's. */
val DefaultState.errorState: ErrorEvent?
    get() = (actionState as? ServerErrorAction)?.errorState ?: (fetchState as? ServerErrorFetchState)?.errorState

/** The modal that the screen shows, null while none is open. */
val DefaultState.modalState: ActionState?
    get() = actionState as? ProfileModal

/**
 * The my-profile screen's intents: on resume the user and the coins are read again from the
 * server, with the first page of the saved posts; the ends of the list and the
 * grid load the next pages of characters and saved posts; the error and the modal close.
 */
fun HomeViewModel.onBaseIntent(intent: MyProfileIntent) {
    when (intent) {
        MyProfileIntent.Resume -> {
            viewModelScope.launch {
                val result = meUseCase.getUserInfo()
                if (result is ServiceResult.Success) {
                    userFlow.value = result.data.nickname
                } else {
                    setError(result as ServiceResult.Failure)
                }
            }
            viewModelScope.launch(block = LoadCoinsJob(this))
            // The saved posts from their first page again: a post saved meanwhile shows.
            viewModelScope.launch {
                val result = savedPostsLoader.advance()
                if (result is ServiceResult.Success) {
                    savedPostsFlow.value = (result.data as SavedPostsResult).data.toImmutableList()
                } else {
                    setError(result as ServiceResult.Failure)
                }
            }
        }
        MyProfileIntent.ListEndReached -> viewModelScope.launch(block = LoadCharactersJob(this))
        MyProfileIntent.GridEndReached -> viewModelScope.launch(block = LoadSavedPostsJob(this))
        MyProfileIntent.DismissError -> {
            setContent(Idle)
            setState(Idle)
        }
        MyProfileIntent.OpenModal -> setState(ProfileModal)
        MyProfileIntent.DismissModal -> setState(Idle)
    }
}

/**
 * The my-profile screen's menu: edit the profile, notifications and settings; each closes the
 * menu and goes to [navResultHandler].
 */
@Composable
fun MyProfileModalContent(
    clipboardManager: ClipboardManager,
    onBaseIntent: (MyProfileIntent) -> Unit,
    navResultHandler: NavResultHandler,
) {
    Column(Modifier.fillMaxWidth().padding(bottom = 24.dp)) {
        listOf(
            R.string.profile_edit to EditProfile,
            R.string.screen_title_notifications to Notifications,
            R.string.text_settings to Settings,
        ).forEach { (label, event) ->
            Text(
                text = stringResource(label),
                modifier = Modifier.fillMaxWidth().clickable {
                    onBaseIntent(MyProfileIntent.DismissModal)
                    navResultHandler(event)
                }.padding(horizontal = 16.dp, vertical = 14.dp),
                style = Typography.bodyLarge.copy(color = Color.White),
            )
        }
    }
}
