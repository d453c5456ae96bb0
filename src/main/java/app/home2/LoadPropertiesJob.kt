package app.home2

import androidx.lifecycle.viewModelScope
import app.errors.toUiEffect
import app.events.Error
import app.events.Loading
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LoadPropertiesJob(private val viewModel: HomeViewModel) {
    suspend fun run() {
        viewModel.sendEvent(Loading)

        val result = viewModel.propertiesUseCase.load()

        if (result.isSuccess()) {
            val properties = result.success
            viewModel.state.update {
                // Only the locales are kept in state; other property fields are not stored.
                it.copy(locales = properties.locales.toPersistentList())
            }

            // loadLocales runs in its own coroutine on viewModelScope, so run returns without
            // waiting for it to finish.
            viewModel.viewModelScope.launch { viewModel.loadLocales() }
        }

        if (result is ServiceResult.Failure) {
            viewModel.sendEvent(Error(result.toUiEffect()))
        }
    }
}
