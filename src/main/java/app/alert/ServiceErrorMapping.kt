package app.alert

import app.events.FetchState
import com.prinovio.loki.domain.core.ServiceResult

/** The failure mappings of ServiceErrorMappingKt.kt under the class name that Java callers (app.profile2.FailureResultMapper) give them. */
object ServiceErrorMappingKt {
    @JvmStatic
    fun toWrappedEffect(failure: ServiceResult.Failure): FetchState = failure.toWrappedEffect()

    @JvmStatic
    fun toUiEffect(failure: ServiceResult.Failure): ErrorEvent? = failure.toUiEffect()
}
