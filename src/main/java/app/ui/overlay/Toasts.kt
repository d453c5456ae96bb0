package app.ui.overlay

import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.events.ActionDone
import app.events.ActionState
import kotlinx.coroutines.delay

/** A toast in the middle of the screen, above [zIndex]; it goes after two seconds through [onDismiss]. */
@Composable
fun CenterToast(text: String, modifier: Modifier, zIndex: Float, onDismiss: () -> Unit) {
    LaunchedEffect(text) {
        delay(2000)
        onDismiss()
    }
    Box(modifier = modifier.zIndex(zIndex), contentAlignment = Alignment.Center) {
        Surface(shape = RoundedCornerShape(20.dp), color = Color(0xCC000000)) {
            Text(text = text, modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp), color = Color.White)
        }
    }
}

/** Shows a done action ([ActionDone]) of the screen as a toast; [onDismiss] runs after it. */
@Composable
fun ToastHost(state: ActionState, onDismiss: () -> Unit) {
    if (state !is ActionDone) return
    val text = stringResource(com.prinovio.loki.R.string.toast_generic)
    val context = LocalContext.current
    LaunchedEffect(state) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
        onDismiss()
    }
}
