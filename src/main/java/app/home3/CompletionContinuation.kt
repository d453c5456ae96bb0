/*
 * Asks contextProvider to complete in viewModelScope, then refreshes the screen on success or
 * hands the failure to setFailure.
 */
package app.home3

import androidx.lifecycle.viewModelScope
import com.prinovio.loki.domain.core.Completion
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import kotlinx.coroutines.launch

fun HomeViewModel.complete() {
        viewModelScope.launch {
            val result = contextProvider.complete()

            // The cast assumes isSuccess means ServiceResult.Success; any other type would throw
            // inside the coroutine.
            if (result.isSuccess) {
                val completion = (result as ServiceResult.Success<Completion>).data
                refresh()
            }

            if (result is ServiceResult.Failure) {
                setFailure(result)
            }
        }
    }
