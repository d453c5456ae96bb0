package effects

import androidx.compose.runtime.Composer
import app.alert.RenderEffect
import app.events.ServerErrorFetchState
import U.callComposable

/** Effects that a screen runs on a state it observes. */
object EffectUtils {
    /**
     * Shows [value] when it is a fetch's server error ([ServerErrorFetchState]), and runs
     * [onConsumed] once it has been shown; other values show nothing. Run with the given composer.
     */
    @JvmStatic
    fun observeAsEffect(value: Any?, onConsumed: Function0<*>, composer: Composer, changed: Int) {
        callComposable(composer) {
            if (value is ServerErrorFetchState) RenderEffect(value.errorState) { onConsumed() }
        }
    }
}
