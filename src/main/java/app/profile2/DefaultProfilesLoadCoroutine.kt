/*
 * Loads the default profile pictures and publishes them as a persistent list of DefaultProfileItem
 * on the edit view model's state; a failed call leaves the state unchanged.
 */
package app.profile2

import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import kotlinx.collections.immutable.mutate
import kotlinx.collections.immutable.persistentListOf
import profileui.DefaultProfileItem

internal suspend fun defaultProfilesLoadCoroutine(viewModel: EditProfileViewModel) {
    val result = viewModel.meUseCase.getDefaultProfiles()
    if (result.isSuccess()) {
        val defaultProfiles = (result as ServiceResult.Success).data
        // mutate builds the whole list in one pass from each id and thumbnailUrl, keeping the
        // server's order.
        viewModel.state.value = persistentListOf<DefaultProfileItem>().mutate { builder ->
            for (profile in defaultProfiles.asSequence()) {
                builder.add(DefaultProfileItem(profile.id, profile.thumbnailUrl))
            }
        }
    }
}
