package app.sideeffect

/** The alarm preview's side effect: the stored alarm and its chosen voice were cleared (ClearSelectionLambda). */
data object ClearSelectedTts
