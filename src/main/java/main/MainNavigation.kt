package main

import androidx.navigation.NavHostController

/**
 * Opens the main (home) route as the only entry of the back stack: everything up to and with the
 * root graph's start is popped first.
 */
fun navigateToMain(navController: NavHostController) {
    navController.navigate("home_route") {
        popUpTo(navController.graph.id) { inclusive = true }
    }
}
