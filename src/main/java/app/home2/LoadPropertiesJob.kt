/*
 * Loads the app properties for the home view model and turns their locale codes into the locale
 * list. It sends Loading and fetches the properties. On success it stores the list and starts the
 * user load. On Failure it passes the result to setError.
 */
package app.home2

import androidx.lifecycle.viewModelScope
import com.prinovio.loki.domain.core.model.CharacterLocale
import app.events.Loading
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LoadPropertiesJob(private val viewModel: HomeViewModel) {
    suspend fun run() {
        viewModel.sendEvent(Loading)

        val result = viewModel.propertiesUseCase.getProperties()

        if (result.isSuccess()) {
            val properties = (result as ServiceResult.Success).data
            viewModel.state.update {
                // mapNotNull drops any code with no matching CharacterLocale entry, and the list
                // keeps the order of the properties' codes.
                it.copy(localeList = properties.locales.mapNotNull { code -> CharacterLocale.entries.find { locale -> locale.code == code } }.toPersistentList())
            }

            // The user load is launched in viewModelScope, not awaited, so run returns before it
            // finishes.
            viewModel.viewModelScope.launch { loadUserRoutine(viewModel) }
        }

        if (result is ServiceResult.Failure) {
            viewModel.setError(result)
        }
    }
}
