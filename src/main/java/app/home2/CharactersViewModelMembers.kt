package app.home2

import app.paging.UserPageFetcher
import app.settings.BlockedCharacter
import com.prinovio.loki.domain.contents.model.Character

/** The page fetcher of the blocked characters, by the name the loading jobs use. */
val CharactersViewModel.userPageFetcher: UserPageFetcher
    get() = userUpdater

/** [CharactersViewModel.mapToItems] called on the view model. */
fun CharactersViewModel.mapToItems(characters: List<Character>): ArrayList<BlockedCharacter> =
    @Suppress("UNCHECKED_CAST")
    (CharactersViewModel.mapToItems(this, characters) as ArrayList<BlockedCharacter>)
