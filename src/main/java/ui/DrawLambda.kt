package ui

/** A dialog's background ([effects.DrawEffect]), by the name that the level-up dialog gives it. */
typealias DrawLambda = effects.DrawEffect
