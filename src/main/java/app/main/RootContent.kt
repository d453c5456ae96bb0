package app.main

import android.content.Intent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.deeplink.DeeplinkConsumer
import app.navigation2.NavControllerHolder
import app.navigation2.NavHostContentBuilder
import color.AppColors
import com.prinovio.loki.R
import kotlinx.coroutines.delay
import navigation.AppNavigator

/**
 * The app's root content: the navigation host with every screen's route, starting at the login
 * route, which a saved session leaves for home (the [AppNavigator]). [paramIntent] is handed to
 * the navigation host as a deep link once it is shown. While a link could not be opened, a short
 * message is shown at the bottom.
 * [visible] and [loading] are the main view model's state when the content is shown: [loading]
 * holds while no session is saved.
 */
@Composable
fun LoginContent(visible: Boolean, loading: Boolean, paramIntent: Intent?) {
    val navController = rememberNavController()
    val context = LocalContext.current
    val invalidScheme = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val entry by navController.currentBackStackEntryAsState()
    // As the first commit's app shell does: a navigator built anew when the session comes or goes,
    // and when a saved session meets the login later than the start (a link opened first, over
    // the login: back from it comes to the login).
    remember(navController, scope, loading, !loading && entry?.destination?.route == "login_route") { AppNavigator(navController, scope, !loading) }
    // Only the login route is drawn over black; every other route uses the app background, with
    // the app's text colour on it.
    val background = if (entry?.destination?.route == "login_route") Color.Black else AppColors.background
    Surface(color = background, contentColor = AppColors.textPrimary) {
        NavHost(navController = navController, startDestination = "login_route") {
            NavHostContentBuilder(navController, context, invalidScheme, 0).invoke(this)
        }
    }
    settings.AppLock(navController)
    // As the first commit's root content does: while it is shown, a link that comes to the running
    // activity (a tapped notification) goes to the deep-link consumer; a reward link's dialog state
    // is held here.
    val topDialogScheme = remember { mutableStateOf<String?>(null) }
    val activity = context as? ComponentActivity
    if (activity != null) {
        DisposableEffect(navController, activity, loading) {
            @Suppress("UNCHECKED_CAST")
            val listener = DeeplinkConsumer(NavControllerHolder(navController, scope, !loading), topDialogScheme, invalidScheme as MutableState<Boolean?>)
            activity.addOnNewIntentListener(listener)
            onDispose { activity.removeOnNewIntentListener(listener) }
        }
    }
    LaunchedEffect(paramIntent) {
        if (paramIntent != null) {
            navController.handleDeepLink(paramIntent)
        }
    }
    if (invalidScheme.value) {
        Box(Modifier.fillMaxSize().padding(bottom = 52.dp), contentAlignment = Alignment.BottomCenter) {
            Text(stringResource(R.string.gacha_saved_snackbar), color = Color.White)
        }
        LaunchedEffect(Unit) {
            delay(2000)
            invalidScheme.value = false
        }
    }
}
