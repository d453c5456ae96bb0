package feature.character

/**
 * Kind of Live2D model a character style shows: SCG or ECG.
 */
enum class Live2dType {
    SCG,
    ECG
}
