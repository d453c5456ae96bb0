/*
 * Reduces state with ConfigSwitchFunction kind 2, setting isFullScreen false.
 */
package app.home

import app.container.StateScope

class ApplyScreenLambda {
    suspend operator fun invoke(scope: StateScope) {
        scope.reduce(ConfigSwitchFunction(2))
    }
}
