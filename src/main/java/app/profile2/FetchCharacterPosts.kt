/*
 * Loads the character's posts behind a loading state, with a forced profile observation running
 * alongside.
 */
package app.profile2

import androidx.lifecycle.viewModelScope
import app.events.LoadingFinished
import app.events.LoadingStarted
import app.characters.PostsLoaded
import com.prinovio.loki.domain.core.onFailure
import com.prinovio.loki.domain.core.onSuccess
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal suspend fun CharacterProfileViewModel.fetchCharacterPosts() {
    setContent(LoadingStarted)

    // Launched in its own coroutine so the posts fetch below does not wait for the profile
    // collection to finish.
    viewModelScope.launch {
        observeCharacterProfile(true)
    }

    postService.fetch().onSuccess {
        mutableDetails.update { _ -> PostsLoaded(posts = it.data.toList()) }
        setContent(LoadingFinished)
    }.onFailure {
        setError(it)
    }
}
