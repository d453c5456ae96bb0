/*
 * Composables for the gacha sticker screen's controls: a text toggle, a gacha type chip, and icon
 * and label buttons whose clicks call methods on an ActionDispatcher. These functions hold no
 * state, so each control draws only what its parameters say. The icon column, clickable icon and
 * checkable icon all go through the shared IconButton, which puts an image in a 36dp circle with a
 * 4dp shadow. A dimmed control is drawn at half alpha and also takes no clicks.
 */
package app.gacha.sticker

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton as MaterialIconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.prinovio.loki.domain.policy.model.Enums
import components.CaptionText
import app.character.viewmodel.ActionDispatcher
import app.theme.AppFontFamilies as FontFamilies
import styles.CaptionStyle

/**
 * The label comes from one of two string resources, chosen by switchState. onToggle only reports
 * the click, so the caller must flip switchState itself for the label to change.
 */
@Composable
fun ToggleButton(
    switchState: Boolean,
    onToggle: () -> Unit,
    whiteBoard: Modifier,
) {
    MaterialIconButton(
        onClick = onToggle,
        modifier = whiteBoard,
    ) {
        Text(
            text = stringResource(if (switchState) 2131951920 else 2131951921),
            style =
                TextStyle(
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamilies.primary,
                    fontSize = 15.sp,
                ),
        )
    }
}

/**
 * Text color is checked in order, so selected wins over valued == location. Weight looks only at
 * valued == location. For example, selected = true with valued = location = 3 gives the selected
 * color but still bold text.
 */
@Composable
@Suppress("FunctionNaming")
internal fun GachaTypeChip(
    selected: Boolean,
    location: Int,
    valued: Int,
    gachaType: Enums.InventoryTypes,
    onClick: () -> Unit,
) {
    // Selected chips are not clickable; the chip at the current position is highlighted
    Text(
        text = gachaType.displayName,
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .then(
                if (selected) {
                    // then(Modifier) adds nothing, so the clip and padding run in the same order
                    // in both branches and only the click handler differs.
                    Modifier
                } else {
                    Modifier.clickable { onClick() }
                },
            )
            .padding(5.dp),
        style = TextStyle(
            color = when {
                selected -> Color(0xFF494848)
                // The current position is highlighted only when the chip is not selected. Every
                // other chip gets the last color.
                valued == location -> Color(0xFFFF017A)
                else -> Color(0xFFD9D9D9) },
            fontSize = 15.sp,
            fontWeight = if (valued == location) { FontWeight.Bold } else { FontWeight.Medium },
            fontFamily = FontFamilies.primary,
            textAlign = TextAlign.Center,
            lineHeight = 16.5.sp,
        )
    )
}

@Composable
@Suppress("FunctionNaming")
internal fun IconColumn(
    modifier: Modifier,
    action: ActionDispatcher,
) {
    // fillMaxWidth plus navigationBarsPadding puts the bottom-start button above the system
    // navigation bar rather than under it. The caller's modifier is applied before both.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .navigationBarsPadding()
    ) {
        // The 12dp padding sits outside IconButton's 36dp circle, so the button takes up 60dp by
        // 60dp.
        IconButton(
            iconRes = 2131231087,
            onClick = { action.onIconClick() },
            modifier = Modifier
                .padding(12.dp)
                .align(Alignment.BottomStart),
        )
    }
}

@Composable
@Suppress("FunctionNaming")
internal fun ClickableIcon(
    action: ActionDispatcher,
) {
    // The padding is outside the 36dp circle, so the touch footprint is 50dp wide (10 + 36 + 4)
    // and 56dp tall (10 + 36 + 10).
    IconButton(
        iconRes = 2131231086,
        onClick = { action.onClickableIconClick() },
        modifier = Modifier.padding(start = 10.dp, top = 10.dp, end = 4.dp, bottom = 10.dp),
    )
}

@Composable
@Suppress("FunctionNaming")
internal fun CheckableIcon(
    isChecked: Boolean,
    action: ActionDispatcher,
) {
    var base: Modifier = Modifier
    // An unchecked icon is both faded here and disabled below, so it looks inactive and ignores
    // clicks.
    base = if (isChecked) {
        base
    } else {
        base.alpha(0.5f)
    }

    IconButton(
        iconRes = 2131231160,
        onClick = { action.onCheckableIconClick() },
        modifier = base.padding(start = 4.dp, top = 10.dp, end = 10.dp, bottom = 10.dp),
        enabled = isChecked,
    )
}

@Composable
@Suppress("FunctionNaming")
internal fun LabelButton(
    enabled: Boolean,
    action: ActionDispatcher,
) {
    // Because padding comes before height and width, the 101dp by 34dp size applies inside the
    // 10dp end gap. The shadow is drawn on that inner area, so the whole control is 111dp wide.
    CaptionText(
        text = stringResource(2131951971),
        isEnabled = enabled,
        style = CaptionStyle.primary,
        fontSize = 14.sp,
        fontFamily = FontFamilies.primary,
        fontWeight = FontWeight.Bold,
        modifier = (if (enabled) Modifier else Modifier.alpha(0.5f))
            .padding(end = 10.dp)
            .shadow(4.dp, CircleShape)
            .height(34.dp)
            .width(101.dp),
        onClick = { action.onLabelClick() },
    )
}

@Composable
@Suppress("FunctionNaming")
internal fun IconButton(
    iconRes: Int,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
) {
    // size(36.dp) is added after the caller's modifier, so any padding the caller sets lies
    // outside the circle. contentDescription is null, so screen readers get no label for the icon.
    Surface(
        onClick = onClick,
        modifier = modifier.size(36.dp),
        enabled = enabled,
        shape = CircleShape,
        shadowElevation = 4.dp,
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
        )
    }
}
