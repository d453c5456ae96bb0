package app.home2

import androidx.lifecycle.viewModelScope
import app.paging.UserPageFetcher
import app.settings.BlockedCharacter
import com.prinovio.loki.domain.contents.model.Character
import kotlinx.coroutines.launch

/** The page fetcher of the blocked characters, by the name the loading jobs use. */
val CharactersViewModel.userPageFetcher: UserPageFetcher
    get() = userUpdater

/** [CharactersViewModel.mapToItems] called on the view model. */
fun CharactersViewModel.mapToItems(characters: List<Character>): ArrayList<BlockedCharacter> =
    @Suppress("UNCHECKED_CAST")
    (CharactersViewModel.mapToItems(this, characters) as ArrayList<BlockedCharacter>)

/**
 * A blocked list row's button: the row shows [character] as [blocked] at once, and the character
 * is blocked or unblocked at the server on the view model's dispatcher (SearchCharactersJob, the
 * task that takes the wanted state, the view model and the character's id).
 */
fun CharactersViewModel.setBlocked(character: BlockedCharacter, blocked: Boolean) {
    character.isVisible.value = blocked
    viewModelScope.launch(dispatcher) { SearchCharactersJob(blocked, this@setBlocked, character.id).run() }
}
