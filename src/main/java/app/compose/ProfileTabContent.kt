package app.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import app.profile.LoadCharactersJob
import app.profile.LoadCoinsJob
import com.prinovio.loki.domain.contents.model.Character
import kotlinx.coroutines.launch
import profile.ProfileHomeViewModel

/**
 * The profile tab: the user's coins and the characters that [viewModel] has loaded from the
 * server, in the order the server gave them. Each resume reloads the coins and the next page of
 * characters.
 */
@Composable
fun ProfileTabScreen(
    modifier: Modifier = Modifier,
    viewModel: ProfileHomeViewModel = hiltViewModel(),
) {
    val uiState by viewModel.stateFlow.collectAsStateWithLifecycle()
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.viewModelScope.launch(block = LoadCoinsJob(viewModel))
        viewModel.viewModelScope.launch(block = LoadCharactersJob(viewModel))
    }
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        uiState.user?.let { user -> item { Text(text = user) } }
        item { Text(text = uiState.coins.toString()) }
        items(uiState.characters.filterIsInstance<Character>(), key = { it.id }) { character ->
            Text(text = character.name)
        }
    }
}
