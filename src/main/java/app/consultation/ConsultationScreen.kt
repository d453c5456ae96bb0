package app.consultation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.navigation.Back

/**
 * The consultation screen that app/profile/NavResultContent.kt (variant 1) shows; nothing tells its
 * content, so it shows its name, and back goes to [onNavResult] as [Back].
 */
@Composable
fun ConsultationScreen(onNavResult: (Any?) -> Unit) {
    BackHandler { onNavResult(Back) }
    Box(Modifier.fillMaxSize().background(Color(0xFF222222)), contentAlignment = Alignment.Center) {
        Text("Consultation", color = Color.White)
    }
}

/** [ConsultationScreen] run with an explicit [composer], as NavResultContent runs it. */
@Suppress("UNCHECKED_CAST")
@JvmName("ConsultationScreenWithComposer")
fun ConsultationScreen(onNavResult: (Any?) -> Unit, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { ConsultationScreen(onNavResult) }
    (content as (Composer, Int) -> Unit)(composer, changed)
}
