/*
 * Stores the fetched enums; a failure keeps the previous ones.
 */
package app.profile2

import com.prinovio.loki.domain.core.onSuccess

internal suspend fun CharacterProfileViewModel.loadEnums() {
    enumsUseCase.getEnums().onSuccess {
        enums = it
    }
}
