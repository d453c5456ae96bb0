package app.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import U.callComposable

/**
 * The bodies of the chat room's composable singletons (BadgeTextStyles, ButtonTextStyles,
 * ChipTextStyles, FieldTextStyles, TabTextStyles): each draws a small solid dot in a colour of its
 * own, so that the bodies and a tab's states tell apart.
 */
class ComposableBodies private constructor(private val color: Color) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = callComposable(composer) {
        Box(Modifier.size(8.dp).background(color, CircleShape))
    }

    companion object {
        @JvmField val badge = ComposableBodies(Color(0xFFE53935))
        @JvmField val primary = ComposableBodies(Color(0xFFFFFFFF))
        @JvmField val secondary = ComposableBodies(Color(0xFF9E9E9E))
        @JvmField val chip = ComposableBodies(Color(0xFFFFC107))
        @JvmField val field = ComposableBodies(Color(0xFF42A5F5))
        @JvmField val selected = ComposableBodies(Color(0xFF66BB6A))
        @JvmField val unselected = ComposableBodies(Color(0xFF757575))
        @JvmField val disabled = ComposableBodies(Color(0xFF424242))
    }
}
