/*
 * Fetches a character's inventory items of one type through the view model's use case. On success
 * it stores them in the matching list of the character state. It returns the result unchanged, and
 * a failed result leaves the state untouched.
 */
package app.character.viewmodel

import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import com.prinovio.loki.domain.gacha.model.GachaInventoryItem
import kotlinx.coroutines.flow.update

suspend fun loadInventoryItems(
    viewModel: CharacterDetailViewModel,
    search: String,
    type: GachaInventoryItem.ItemType
): ServiceResult<List<GachaInventoryItem>> {
    // The search string is sent as the character id.
    return viewModel.gachaInventoryUseCase.getCharactersItems(
        characterId = search,
        type = type
    ).also { result ->
        if (result.isSuccess) {
            val items = (result as ServiceResult.Success).data
            // update retries until its compare-and-set succeeds, so concurrent changes to other
            // lists are kept.
            viewModel.characterState.update { current ->
                // Each item type fills its own list; the first two types both keep only stickers
                when (type.ordinal) {
                    // For example, ordinal 1 with a mixed list keeps only the Sticker instances.
                    0, 1 -> current.copy(stickerItems = items.filterIsInstance<GachaInventoryItem.Sticker>())
                    2 -> current.copy(backgroundItems = items)
                    3 -> current.copy(ecgItems = items)
                    4 -> current.copy(scgItems = items)
                    5 -> current.copy(illustrationItems = items)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
