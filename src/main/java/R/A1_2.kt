package R

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.text.TextStyle

/** material3's TextKt locals under their short names: b is LocalTextStyle. */
object A1_2 {
    @JvmField
    val b: ProvidableCompositionLocal<TextStyle> = LocalTextStyle
}
