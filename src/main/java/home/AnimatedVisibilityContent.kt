/*
 * Supplies a composable content lambda for AnimatedVisibility that fills all the space it is given
 * with an opaque black rectangle.
 */
package home

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

/**
 * 펼침 상태에서 화면 전체를 덮는 검은 배경
 */
object AnimatedVisibilityContent {

    /**
     * Takes no parameters, so the fade comes only from the enter and exit transitions that the
     * caller sets.
     */
    val content: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color.Black, shape = RectangleShape)
        )
    }
}
