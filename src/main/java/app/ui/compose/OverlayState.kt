package app.ui.compose

/**
 * The overlay state that the chat room's Live2D pieces are handed (Live2DModelCallback takes it
 * and reads nothing of it).
 */
class OverlayState
