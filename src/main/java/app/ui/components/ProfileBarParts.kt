package app.ui.components

import U.callComposable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.prinovio.loki.R
import com.prinovio.loki.feature.core.preference.AlarmTime

/*
 * Composables that the restart lambdas of app/ui/compose2 and app/ui/text call with an explicit
 * composer (their callers are R8-merged screens), each written from its caller's arguments.
 */

/** A title row on [brush]: the icon [iconId] and [text]; a tap runs [onClick] while [enabled]. */
@Suppress("UNUSED_PARAMETER")
fun TitleSection(
    iconId: Int, text: String, modifier: Modifier, enabled: Boolean, brush: Brush, onClick: () -> Unit,
    composer: Composer?, changed: Int, defaults: Int,
) = callComposable(composer!!) {
    Row(
        modifier.background(brush).clickable(enabled = enabled, onClick = onClick).padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(painterResource(iconId), contentDescription = null, tint = Color.White)
        Text(text, Modifier.padding(start = 8.dp), color = Color.White)
    }
}

/**
 * [text] in a row, dimmed while not [enabled]; [timeoutMs] and [intervalMs] are the timing that
 * the caller hands on with it, which the row only holds.
 */
@Suppress("UNUSED_PARAMETER")
fun labeledRow(
    text: String, enabled: Boolean, timeoutMs: Long, intervalMs: Long, modifier: Modifier,
    composer: Composer, changed: Int,
) = callComposable(composer) {
    Row(modifier.alpha(if (enabled) 1f else 0.4f), verticalAlignment = Alignment.CenterVertically) {
        Text(text, color = Color.White)
    }
}

/** The notifications button: the bell, marked while [checked]; a tap runs [onClick]. */
@Suppress("UNUSED_PARAMETER")
fun NotificationButton(changed: Int, onClick: () -> Unit, composer: Composer?, modifier: Modifier, checked: Boolean) =
    callComposable(composer!!) {
        IconButton(onClick = onClick, modifier = modifier) {
            Icon(
                painterResource(if (checked) R.drawable.bell_ring_outline else R.drawable.ic_notification),
                contentDescription = stringResource(R.string.screen_title_notifications),
                tint = Color.White,
            )
        }
    }

/**
 * The profile tab's top bar: the first alarm's time ([alarmTime], none when null), which runs
 * [onAlarmClick], the membership, notifications (marked while [notificationEnabled]) and settings
 * buttons.
 */
@Suppress("UNUSED_PARAMETER")
fun showAlarmTime(
    notificationEnabled: Boolean, alarmTime: AlarmTime?, onMembershipClick: () -> Unit, onNotificationClick: () -> Unit,
    onSettingClick: () -> Unit, onAlarmClick: () -> Unit, composer: Composer?, changed: Int,
) = callComposable(composer!!) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            alarmTime?.let { "%02d:%02d".format(it.hour, it.minute) } ?: "--:--",
            Modifier.clickable(onClick = onAlarmClick).padding(8.dp),
            color = Color.White,
        )
        IconButton(onClick = onMembershipClick) {
            Icon(painterResource(R.drawable.membership_banner), contentDescription = null, tint = Color.Unspecified)
        }
        NotificationButton(0, onNotificationClick, composer, Modifier, notificationEnabled)
        IconButton(onClick = onSettingClick) {
            Icon(painterResource(R.drawable.ic_menu), contentDescription = null, tint = Color.White)
        }
    }
}

/** [text] in one line, in the colour [color] (a packed Color). */
@Suppress("UNUSED_PARAMETER")
fun autoSizedText(text: String, color: Long, modifier: Modifier, composer: Composer, changed: Int) =
    callComposable(composer) { Text(text, modifier, color = Color(color.toULong()), maxLines = 1) }
