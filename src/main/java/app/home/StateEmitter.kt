package app.home

import app.intent.IntentScope

/**
 * The intent that loads [characterId]'s default style (Live2D model, position, backgrounds) into
 * the alarm preview's state, downloading the model first when it is missing.
 */
class StateEmitter(
    private val viewModel: AlarmTtsViewModel,
    private val characterId: String
) : suspend (IntentScope) -> Unit {
    override suspend fun invoke(scope: IntentScope) {
        viewModel.loadCharacterStyle(characterId, scope)
    }
}
