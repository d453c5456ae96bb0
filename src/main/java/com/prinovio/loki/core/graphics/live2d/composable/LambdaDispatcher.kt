package com.prinovio.loki.core.graphics.live2d.composable

import androidx.navigation.NavOptionsBuilder

/**
 * Navigation options of a settings sub-screen: the screen opens single-top, so a second tap on
 * its settings row does not stack another copy. [kind] tags the options for their caller.
 */
class LambdaDispatcher(val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.launchSingleTop = true
    }
}
