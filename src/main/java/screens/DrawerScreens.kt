package screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import common.drawerContent

/** The side drawer's panel under the app's material theme. */
@Composable
fun themeWrapper(handler: (Any?) -> Any?) {
    MaterialTheme {
        drawerContent(handler, null)
    }
}

/** The dimmed screen behind an open side drawer: a tap on it calls [onClick]. */
@Composable
fun drawerScrim(onClick: () -> Unit, modifier: Modifier?) {
    Box((modifier ?: Modifier).fillMaxSize().background(Color(0x99000000)).clickable(onClick = onClick))
}
