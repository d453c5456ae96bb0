package app.home3

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import navigation2.Destination

/**
 * The home tabs' NavHost. It starts on the tab asked for by the navigation arguments (the first
 * tab otherwise); the tabs' screens come from the app's home graph builder, and their navigation
 * requests go to [navController], the app's navigator.
 */
@Composable
fun HomeNavHost(
    snackbarHostState: SnackbarHostState,
    viewModel: HomeViewModel,
    homeNavController: NavHostController,
    navController: (Any?) -> Unit,
    padding: PaddingValues,
) {
    val activity = LocalContext.current as ComponentActivity
    val scope = rememberCoroutineScope()
    val graph = remember(homeNavController) {
        navigation2.NavHostContentBuilder(
            NavigationCallback(navController, viewModel),
            activity,
            scope,
            homeNavController,
            snackbarHostState,
        )
    }
    NavHost(
        navController = homeNavController,
        startDestination = viewModel.initialPage ?: Destination.CHARACTER.route,
        modifier = Modifier.padding(padding),
    ) {
        graph(this)
    }
}
