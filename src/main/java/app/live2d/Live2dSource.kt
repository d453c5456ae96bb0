package app.live2d

/** The source of a chat room's Live2D model, as the room's screen-state combiner takes it (it reads nothing of it). */
class Live2dSource
