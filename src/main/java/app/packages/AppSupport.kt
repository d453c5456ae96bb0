package app.packages

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.prinovio.loki.R

/** Facts about this app's own installation. */
object AppSupport {

    /** True when this app runs as an instant app. */
    @JvmStatic
    fun isInstantApp(context: Context): Boolean = context.packageManager.isInstantApp

    /**
     * A top bar, as app.player.ComposeLambda2's restart calls it with an explicit composer: a back
     * button that runs [navigationOnClick], then [content], on a packed [color] (transparent where
     * bit 8 of [defaults] asks for its default); a null [modifier] is the plain Modifier.
     */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    internal fun NavigationTopBar(
        content: ComposableLambdaImpl?, navigationOnClick: () -> Any?, modifier: Modifier?, color: Long,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val background = if ((defaults and 8) != 0) Color.Transparent else Color(color.toULong())
        val title = content as (@Composable () -> Unit)?
        val bar: @Composable () -> Unit = {
            Row(
                modifier = (modifier ?: Modifier).fillMaxWidth().background(background),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(onClick = { navigationOnClick() }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.common_back), tint = Color.White)
                }
                title?.invoke()
            }
        }
        (bar as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
