package app.content

import alarm.preview.AlarmPreviewScreenState
import app.container.StateContext

/** The character's language under the name that ActionLambda kind 4 (CharacterLanguageLambda) sets. */
fun AlarmPreviewScreenState.copy(mediaUri: String) = copy(currentCharacterLanguage = mediaUri)

/**
 * ActionLambda for an [argument] that may be null: CharacterLanguageLambda hands it the stored
 * character language, which is null until one is stored; a null language is set as null.
 */
internal fun ActionLambda(argument: String?, kind: Int): (StateContext) -> Any? =
    if (argument != null) ActionLambda(argument, kind)
    else { context -> (context.state as AlarmPreviewScreenState).copy(currentCharacterLanguage = null) }
