package app.home

import app.container.StateScope
import app.reducer.StateReducerFunction

class ResetStateLambda {
    suspend operator fun invoke(scope: StateScope) {
        // Applies StateReducerFunction kind 29 to the current state.
        scope.reduce(StateReducerFunction(29))
    }
}
