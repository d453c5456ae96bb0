@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.character.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.home2.CharactersViewModel
import app.home2.setBlocked
import app.state2.BlockedCharactersContentState
import app.ui.colors.TextPrimary
import com.google.android.material.sidesheet.j
import com.prinovio.loki.R

/** Where the blocked list's results go (its back button hands on [PageClosed]). */
interface NavigationResultHandler : (Any?) -> Unit

/** Told of a blocked list row's button: [blocked] is the state that the tap asks for. */
fun interface BlockedChangeListener {
    fun onBlockedChange(blocked: Boolean)
}

/** The blocked list's title bar: "Blocked", and back hands [PageClosed] to [navResult]. */
@Composable
fun TopAppBar(navResult: NavigationResultHandler) {
    androidx.compose.material3.TopAppBar(
        title = { Text("Blocked") },
        navigationIcon = {
            IconButton(onClick = { navResult(PageClosed) }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = Color.Transparent,
            titleContentColor = TextPrimary,
            navigationIconContentColor = TextPrimary,
        ),
    )
}

/**
 * The blocked list's body for [screenState] (CharactersViewModel's state): the loading wheel
 * until the first page is in, then each blocked character once (by id) as a [UserInfoRow], whose
 * button blocks or unblocks it through [actionHandler]; "No blocked profiles." for none.
 */
@Composable
fun SettingsScreens.SettingsContent(
    screenState: Any?,
    actionHandler: CharactersViewModel,
    modifier: Modifier,
) {
    if (screenState !is BlockedCharactersContentState) {
        Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) { j(Modifier) }
        return
    }
    val characters = screenState.blockedCharacters.distinctBy { it.id }
    if (characters.isEmpty()) {
        Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(stringResource(R.string.blocked_empty), color = TextPrimary)
        }
        return
    }
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        items(characters, key = { it.id }) { character ->
            UserInfoRow(
                character,
                BlockedChangeListener { blocked -> actionHandler.setBlocked(character, blocked) },
                Modifier.fillMaxWidth().height(64.dp),
            )
        }
    }
}
