/*
 * Reduces state with an ActionLambda of kind 4 carrying the character language from
 * alarmPreference.
 */
package app.home

import app.container.StateScope
import app.content.ActionLambda

class CharacterLanguageLambda(private val viewModel: AlarmTtsViewModel) {
    suspend operator fun invoke(scope: StateScope) {
        scope.reduce(ActionLambda(viewModel.alarmPreference.getCharacterLanguage(), kind = 4))
    }
}
