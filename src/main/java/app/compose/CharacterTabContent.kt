package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import characterhome.CharacterHomeViewModel
import coil.compose.AsyncImage
import navigation3.ToCharacterProfile

/**
 * The content of the character tab's start destination, as the tab's graph registers it: it
 * shows [CharacterTabScreen]. Requests that leave the tab go to [onTabResult]; [variant] is the
 * number the graph creates it with.
 */
class CharacterTabContent(
    private val onTabResult: (Any?) -> Any?,
    private val variant: Int,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { CharacterTabScreen(onTabResult) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

/**
 * The character tab: the characters that [viewModel] has loaded from the server, each with its
 * profile image and name, in the order the server gave them. A tap on one asks for its profile
 * (navigation3.ToCharacterProfile, which the first commit's character tab graph,
 * navigation3.NavGraphHandler, takes from the tab's content).
 */
@Composable
fun CharacterTabScreen(
    onTabResult: (Any?) -> Any?,
    modifier: Modifier = Modifier,
    viewModel: CharacterHomeViewModel = hiltViewModel(),
) {
    val homeState by viewModel.homeState.collectAsState()
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Character ids are the keys, so a reloaded list keeps each row with its character.
        items(homeState.characters, key = { it.characterId }) { character ->
            Row(
                modifier = Modifier.fillMaxWidth().clickable { onTabResult(ToCharacterProfile(character.characterId)) },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                AsyncImage(
                    model = character.imageUrl,
                    contentDescription = character.name,
                    modifier = Modifier.size(56.dp).clip(CircleShape),
                    contentScale = ContentScale.Crop,
                )
                Text(text = character.name)
            }
        }
    }
}
