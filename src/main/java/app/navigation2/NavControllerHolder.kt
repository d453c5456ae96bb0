/*
 * Pairs a NavHostController with a read-only enabled flag, both exposed as properties.
 */
package app.navigation2

import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope

class NavControllerHolder(
    val navController: NavHostController,
    coroutineScope: CoroutineScope,
    val enabled: Boolean,
)
