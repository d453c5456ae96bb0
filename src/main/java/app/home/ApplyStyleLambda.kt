/*
 * Reduces state with ConfigSwitchFunction kind 0, setting isSettingsOpen false.
 */
package app.home

import app.container.StateScope

class ApplyStyleLambda {
    suspend operator fun invoke(scope: StateScope) {
        scope.reduce(ConfigSwitchFunction(0))
    }
}
