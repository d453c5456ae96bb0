package app.alarm.ui

import U.callComposable
import alarm.preview.AlarmPreviewScreenState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.prinovio.loki.R

/** Shared composables that compiled lambdas (the gacha collection's, the sheets' merged ones) call. */
object ComposeUiHelpers {
    /**
     * The gacha collection's panel as it launches: [content] at the alpha that [alpha] reads (a
     * Float), read when the layer draws.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun LaunchAlphaBox(alpha: () -> Any?, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) =
        callComposable(composer) {
            Box(Modifier.graphicsLayer { this.alpha = (alpha() as Number).toFloat() }) { content(currentComposer, 0) }
        }

    /** The collection's progress ([content]) at the alpha that [alpha] reads, as [LaunchAlphaBox]. */
    @JvmStatic
    fun ClickableContainer(alpha: () -> Any?, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) =
        LaunchAlphaBox(alpha, content, composer, changed)

    /**
     * A dialog of options ([pendingAction], each shown as its text): a tap on one hands it to
     * [confirm]; with no options, its [replyName] button (the confirm word when none) hands null to
     * [confirm]. Its [editText] button (cancel when none), like a dismissal, runs [dismiss].
     */
    @Composable
    fun OptionsDialog(
        pendingAction: List<Any?>?,
        replyName: String?,
        editText: String?,
        confirm: (Any?) -> Any?,
        dismiss: () -> Any?,
    ) {
        AlertDialog(
            onDismissRequest = { dismiss() },
            text = {
                Column {
                    pendingAction.orEmpty().forEach { option ->
                        Text(
                            text = option.toString(),
                            modifier = Modifier.fillMaxWidth().clickable { confirm(option) }.padding(vertical = 12.dp),
                        )
                    }
                }
            },
            confirmButton = {
                if (pendingAction.isNullOrEmpty()) {
                    TextButton(onClick = { confirm(null) }) { Text(replyName ?: stringResource(R.string.common_confirm)) }
                }
            },
            dismissButton = {
                TextButton(onClick = { dismiss() }) { Text(editText ?: stringResource(R.string.cancel_action0)) }
            },
        )
    }

    /**
     * The alarm of the alarm preview ([state]): its character's name and how many times it is set,
     * while [visible].
     */
    @Composable
    fun AlarmDetails(visible: Boolean, state: AlarmPreviewScreenState) {
        val alarm = state.alarmData ?: return
        if (!visible) return
        Column(Modifier.padding(16.dp)) {
            Text(text = alarm.alarmCharacterName, color = Color.White)
            Text(text = alarm.alarmTimes.size.toString(), color = Color.White)
        }
    }

    /** [AlarmDetails] as its restart lambda (app.callbacks.RecomposeAdapter) calls it, with an explicit composer. */
    @JvmStatic
    fun AlarmDetailsContent(visible: Boolean, state: AlarmPreviewScreenState, composer: Composer, changed: Int) =
        U.callComposable(composer) { AlarmDetails(visible, state) }
}
