package status

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import U.callComposable
import com.prinovio.loki.R

/** Status marks that compiled lambdas call with an explicit composer. */
object StatusComposables {
    /** A check, filled while [checked] (ic_check_circle), empty otherwise (ic_check_none). */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun statusIcon(changed: Int, composer: Composer, modifier: Modifier, checked: Boolean) = callComposable(composer) {
        Icon(
            painterResource(if (checked) R.drawable.ic_check_circle else R.drawable.ic_check_none),
            contentDescription = null,
            tint = Color.White,
            modifier = modifier,
        )
    }
}
