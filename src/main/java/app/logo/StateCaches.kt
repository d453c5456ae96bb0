package app.logo

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import U.callComposable
import com.prinovio.loki.R

/** Shared icons that compiled lambdas call with an explicit composer. */
object StateCaches {
    /** The app's logo (the login's logo9). */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun LogoIcon(composer: Composer, changed: Int) = callComposable(composer) {
        Image(painterResource(R.drawable.logo9), contentDescription = null)
    }
}
