package callback

import gacha.MisaTraConfirmation

/** Takes the draw confirmation's answers that GachaEventListener hands on. */
fun interface EventCallback {
    operator fun invoke(event: MisaTraConfirmation)
}
