package A

import androidx.compose.foundation.layout.BoxWithConstraintsScope

/** foundation-layout's BoxWithConstraintsScope under its short name. */
typealias C_2 = BoxWithConstraintsScope

/** getMaxWidth: the widest the content may be, in dp. */
fun BoxWithConstraintsScope.b(): Float = maxWidth.value
