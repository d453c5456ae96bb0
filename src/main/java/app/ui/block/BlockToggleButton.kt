package app.ui.block

import U.callComposable
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.prinovio.loki.R

/**
 * The block button (app/ui/compose2/ClickableContent's last kind): "Block", filled while
 * [checked] and outlined otherwise; a tap runs [onClick].
 */
@Suppress("UNUSED_PARAMETER")
fun BlockToggleButton(changed: Int, onClick: () -> Unit, composer: Composer?, modifier: Modifier, checked: Boolean) =
    callComposable(composer!!) {
        if (checked) {
            Button(onClick = onClick, modifier = modifier) { Text(stringResource(R.string.common_block)) }
        } else {
            OutlinedButton(onClick = onClick, modifier = modifier) { Text(stringResource(R.string.common_block)) }
        }
    }
