package app.avatar.state

/** An emotion the avatar can show; the name this package uses for the domain model's type. */
typealias AvatarEmotion = com.prinovio.loki.domain.contents.model.AvatarEmotion
