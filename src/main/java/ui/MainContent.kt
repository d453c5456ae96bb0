package ui

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.review.ReviewPrompt
import com.prinovio.loki.MainActivity

/**
 * The main activity's content: the app shell for [intent], with the in-app review prompt shown
 * over it while one is pending.
 */
@Composable
fun MainContent(activity: MainActivity, intent: Intent) {
    val reviewState = remember { mutableStateOf<ReviewPrompt?>(null) }
    app.main.MainContent(activity, intent, reviewState).invoke()
}
