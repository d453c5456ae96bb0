package app.ui.toggle

import U.callComposable
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** A switch that shows [checked]; a tap runs [onClick] (app/ui/compose2/ClickableContent kind 1). */
@Suppress("UNUSED_PARAMETER")
fun ToggleButton(changed: Int, onClick: () -> Unit, composer: Composer?, modifier: Modifier, checked: Boolean) =
    callComposable(composer!!) { Switch(checked = checked, onCheckedChange = { onClick() }, modifier = modifier) }
