/*
 * Reduces state with kind 1: isVoiceEnabled_v2 false, animationEnabled null.
 */
package app.home

import app.container.StateScope

class ApplyNavigationLambda {
    suspend operator fun invoke(scope: StateScope) {
        scope.reduce(ConfigSwitchFunction(1))
    }
}
