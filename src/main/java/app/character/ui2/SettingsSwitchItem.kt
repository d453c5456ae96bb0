package app.character.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.material3.Icon
import androidx.compose.ui.unit.dp

/** Settings rows by the name the gacha draw screen's settings call them (app.gacha.home.MisaTraContent). */
object SettingsScreens {

    /** A row with an optional [icon], [title] and a switch at [checked]; a flip goes to [onCheckedChange]. */
    @Composable
    fun SwitchItem(onCheckedChange: (Boolean) -> Unit, icon: Int?, title: String, checked: Boolean, divider: Boolean) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (icon != null) Icon(painterResource(icon), null, tint = Color.White)
            Text(title, modifier = Modifier.weight(1f), color = Color.White)
            Switch(checked = checked, onCheckedChange = onCheckedChange)
        }
    }
}
