package app.common

import androidx.compose.animation.core.tween
import app.animation.m_2

/**
 * The roll of each digit of an animated number (app.ui6.AnimatedDigit), by the digit's place: a
 * half-second tween for every place, whatever the [kind] of number.
 */
class SharedLambdas(private val kind: Int) : (Int) -> m_2 {
    override fun invoke(place: Int): m_2 = tween(durationMillis = 500)
}
