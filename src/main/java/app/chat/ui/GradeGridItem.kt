package app.chat.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * One cell of GradeGridLambda's grid: [item] as text, [spacing] apart from its neighbours and
 * lifted by [offset] while [offsetSet] holds true. [items] is the whole grid.
 */
@Composable
fun ItemContent(items: List<Any>, spacing: Dp, offset: Dp, offsetSet: MutableState<Boolean>, item: Any) {
    Box(Modifier.padding(spacing).padding(bottom = if (offsetSet.value) offset else Dp(0f))) {
        Text(text = item.toString(), color = Color.White)
    }
}
