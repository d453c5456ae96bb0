/*
 * Shows the profile edit's gender picker, driven by ProfileEditViewModel: it collects the view
 * model's UI state and events with the lifecycle, each row or radio tap calls setGender, and the
 * button calls saveProfile. The navigation and message events are then passed to their handlers,
 * each with the view model callback that marks the event handled.
 */
package app.presets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Button
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.event.Gender
import app.events.HandleMessageEvent
import app.events.HandleNavigationEvent
import app.profile2.ProfileEditViewModel
import com.prinovio.loki.R
import com.prinovio.loki.domain.user.model.User

/**
 * The profile edit's gender detail: one row per gender, the user's marked, and a save button that
 * saves the profile at the server; its results go to [onNavResult], as [PresetsContent]'s do.
 */
@Composable
fun GenderSelectionContent(
    onNavResult: (Any) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ProfileEditViewModel = viewModel(),
) {
    // The state holds an app.event.Gender, while setGender takes a User.Gender, so each option
    // below carries both.
    val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    val events by viewModel.events.collectAsStateWithLifecycle()
    Column(modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Each triple pairs the domain gender to set, the state value that marks it selected, and
        // its label; for example, NonBinary is selected when the state holds Gender.NONE and shows
        // the "other" label.
        listOf(
            Triple(User.Gender.Male, Gender.MALE, R.string.profile_gender_male),
            Triple(User.Gender.Female, Gender.FEMALE, R.string.profile_gender_female),
            Triple(User.Gender.NonBinary, Gender.NONE, R.string.profile_gender_other),
        ).forEach { (gender, shown, label) ->
            val selected = uiState.gender == shown
            // The whole row is selectable, so tapping the label picks the gender just as the radio
            // button does.
            Row(
                Modifier.fillMaxWidth().selectable(selected) { viewModel.setGender(gender) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected, { viewModel.setGender(gender) })
                Text(stringResource(label))
            }
        }
        // Saving stays disabled while the state has no gender, so a null gender is never sent to
        // saveProfile.
        Button({ viewModel.saveProfile() }, Modifier.fillMaxWidth(), enabled = uiState.gender != null) {
            PresetsButtonLabel()
        }
    }
    // A navigation result goes to onNavResult, and onNavigationHandled is the handler's done
    // callback.
    HandleNavigationEvent(events.navigation, { result -> onNavResult(result) }, { viewModel.onNavigationHandled() })
    HandleMessageEvent(events.message, { viewModel.onMessageShown() })
}
