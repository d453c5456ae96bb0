package app.messaging

/**
 * The id of the gacha card a screen was opened for.
 */
class GachaIdState {
    var id: Int = 0
}
