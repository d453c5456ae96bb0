package k0

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/** Compose UI's CacheDrawScope under its short name. */
typealias d_2 = CacheDrawScope

/** onDrawWithContent. */
fun CacheDrawScope.b(block: (ContentDrawScope) -> Unit): DrawResult = onDrawWithContent(block)
