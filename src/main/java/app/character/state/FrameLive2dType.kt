package app.character.state

/**
 * The kind of Live2D model a character frame shows ([feature.character.Live2dType]: SCG or ECG).
 */
typealias FrameLive2dType = feature.character.Live2dType
