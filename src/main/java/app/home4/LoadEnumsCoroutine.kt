package app.home4

import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess

// Loads the policy enums and keeps them in the view model.
suspend fun HomeViewModel.loadEnums() {
    val observeTermsUpdate = this.enumsUseCase.getEnums()

    // On failure enumsValue keeps its previous value and no error is set.
    if (observeTermsUpdate.isSuccess) {
        this.enumsValue = (observeTermsUpdate as ServiceResult.Success).data
    }
}
