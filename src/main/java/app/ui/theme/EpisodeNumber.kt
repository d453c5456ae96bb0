package app.ui.theme

import U.callComposable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** Episode [number] and its title [text] (app/ui/compose2/TextActionContent's last kind). */
@Suppress("UNUSED_PARAMETER")
fun showEpisodeNumber(number: Int, changed: Int, composer: Composer?, modifier: Modifier, text: String) =
    callComposable(composer!!) { Text("$number. $text", modifier, color = Color.White) }
