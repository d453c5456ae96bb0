package app.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.navigation5.ToCharacterProfile
import app.theme.Typography
import com.prinovio.loki.R
import com.prinovio.loki.domain.user.model.CharacterFollowing
import kotlinx.coroutines.launch

/**
 * The followings list's top bar: its title, with the number of followed characters once
 * [loaded] (the view model's isFollowing) is set, and a back button that runs [navigateBack].
 */
@Composable
fun FollowingsTopBar(followings: Any?, loaded: Any?, navigateBack: () -> Unit) {
    val title = stringResource(R.string.character_profile_following)
    TopAppBar(
        title = {
            Text(
                text = if (loaded == true) "$title ${(followings as List<*>).size}" else title,
                style = Typography.titleLarge.copy(color = Color.White),
            )
        },
        navigationIcon = {
            IconButton(onClick = navigateBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = Color.White)
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
    )
}

/**
 * The followed characters, each once, as [FollowingRow]s. Tapping the button of a followed one
 * hands it to [onItemClick], which asks whether to unfollow it ([selectedFollowing] is the one
 * asked about); tapping a row's picture or name hands [ToCharacterProfile] to [onNavResult].
 */
@Composable
fun FollowingsScreen(
    followings: Any?,
    selectedFollowing: CharacterFollowing?,
    onNavResult: (Any?) -> Unit,
    onItemClick: (CharacterFollowing) -> Unit,
) {
    val unique = (followings as List<*>).filterIsInstance<CharacterFollowing>().distinctBy { it.id }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        items(unique, key = { it.id }) { following ->
            FollowingRow(
                name = following.name,
                imageUrl = following.imageUrl,
                description = following.description,
                isFollowing = following.isFollowing,
                handler = { wasFollowing -> if (wasFollowing) onItemClick(following) },
                onClick = { onNavResult(ToCharacterProfile(following.characterId)) },
            )
        }
    }
}

/** Unfollows [following] at the server; the list shows it unfollowed once the server agrees. */
fun CharacterProfileViewModel.unfollow(following: CharacterFollowing) {
    viewModelScope.launch { unfollowCharacterAt(following) }
}
