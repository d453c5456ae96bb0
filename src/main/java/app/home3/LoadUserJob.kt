package app.home3

import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import kotlinx.coroutines.flow.update

suspend fun HomeViewModel.loadUserJob() {
    val result = meUseCase.getUserInfo()
    // On failure nothing is saved and loadingState keeps its previous value.
    if (result.isSuccess) {
        val user = (result as ServiceResult.Success).data
        // Falls back to English when the user has no character locale
        alarmPreference.saveCharacterLanguage(user.characterLocale?.code ?: "English")
        // The language is saved before loadingState turns to Success.
        loadingState.update { ServiceResult.Success(user) }
    }
}
