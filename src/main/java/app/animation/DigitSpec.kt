package app.animation

import androidx.compose.animation.core.AnimationSpec

/** How a rolling digit of an animated number moves to its value (app.ui6.AnimatedDigit). */
typealias m_2 = AnimationSpec<Float>
