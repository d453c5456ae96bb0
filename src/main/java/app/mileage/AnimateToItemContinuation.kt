package app.mileage

import app.font.util.f_2
import app.animation.m_2
import v.I0_2

// Animates the state from its current value to itemCount * itemSize.
internal suspend fun I0_2.AnimateToItemContinuation(itemCount: Int, itemSize: Int, animationSpec: m_2): Unit {
    // This passes the distance still to travel. For example, 3 * 50 - 100 = 50 when a.intValue is
    // 100.
    f_2.g(this, (itemCount * itemSize) - a.intValue, animationSpec)
}
