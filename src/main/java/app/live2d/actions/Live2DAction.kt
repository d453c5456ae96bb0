package app.live2d.actions

/**
 * Something asked of the Live2D character view: fetch or change the character, or offer a
 * purchase.
 */
interface Live2DAction
