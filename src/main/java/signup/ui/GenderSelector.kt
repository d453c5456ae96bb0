/*
 * Renders the gender step of sign-up: a centered row of three tappable picture tiles with a
 * continue button below them. GenderSelectionScreen keeps no selection of its own. It receives the
 * chosen gender and reports taps through onItemSelected, so the caller must store the choice and
 * pass it back before the tile border, the tint and the button state change. Pressing continue
 * sends the chosen gender to onEvent as a submission event. While actionState reports loading, the
 * button shows a spinner instead of its label.
 */
package signup.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.prinovio.loki.R
import com.prinovio.loki.domain.account.model.SignUpInfo
import app.events.ActionState
import app.loader.SignUpLambda
import id.Gender as GenderSubmitted
import palette.DisabledButtonColor
import spacers.ColumnSpacer
import spacers.RowSpacer

@Composable
fun GenderSelectionScreen(
    actionState: ActionState,
    selectedGender: SignUpInfo.Gender?,
    color: Color,
    onItemSelected: (SignUpInfo.Gender) -> Unit,
    onEvent: SignUpLambda,
    modifier: Modifier
) {
    // navigationBarsPadding keeps the button clear of the system navigation bar, and 24 dp of
    // vertical padding is added on top of that.
    Column(
        modifier = modifier.navigationBarsPadding().padding(vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
        ) {
            // The tiles appear in a fixed order, Male, Female, NonBinary, with 12 dp gaps between
            // them. Each tile is marked by comparing its gender with selectedGender, so a null
            // selection leaves all three unmarked.
            GenderOption(SignUpInfo.Gender.Male, color, selectedGender == SignUpInfo.Gender.Male, onItemSelected)
            RowSpacer(12.dp)
            GenderOption(SignUpInfo.Gender.Female, color, selectedGender == SignUpInfo.Gender.Female, onItemSelected)

            RowSpacer(12.dp)
            GenderOption(SignUpInfo.Gender.NonBinary, color, selectedGender == SignUpInfo.Gender.NonBinary, onItemSelected)
        }

        ColumnSpacer(24.dp)

        // The click handler is remembered with the selection, the action state and the callback as
        // keys, so it is rebuilt whenever any of them changes and does not act on old values.
        val onContinueClick = remember(selectedGender, actionState, onEvent) {
            {
                // Blocks submitting with no selection and blocks repeat submissions while loading.
                // For example, selectedGender = Female with isLoading = true shows the spinner and
                // sends nothing.
                if (selectedGender != null && !actionState.isLoading) {
                    onEvent.invoke(GenderSubmitted(selectedGender))
                }
            }
        }

        // enabled depends only on the selection, so during loading the button stays pressable and
        // keeps its color, and the guard in the handler absorbs taps.
        Button(
            onClick = onContinueClick,
            modifier = Modifier.padding(horizontal = 24.dp).fillMaxWidth().height(48.dp),
            enabled = selectedGender != null,
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = color,
                contentColor = Color.White,
                disabledContainerColor = DisabledButtonColor,
                disabledContentColor = Color.White
            )
        ) {
            // The spinner replaces the label while loading, and the button keeps its fixed 48 dp
            // height.
            if (actionState.isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    color = Color.White,
                    strokeWidth = 2.dp
                )
            } else {
                Text(text = stringResource(R.string.signup_continue))
            }
        }
    }
}

/**
 * Draws one tile for a gender: a 90 dp rounded surface filled with a fixed background color and
 * picture for that gender. When isSelected is true, it adds a 2 dp border in the passed color and
 * paints the album_cover drawable over the picture, tinted with that color.
 */
@Composable
internal fun GenderOption(
    gender: SignUpInfo.Gender,
    color: Color,
    isSelected: Boolean,
    onItemSelected: (SignUpInfo.Gender) -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // Because this when is used as an expression, it must cover every Gender value. A new value
    // needs a branch here and in the drawable mapping below.
    val backgroundColor = when (gender) {
        SignUpInfo.Gender.Male -> Color(0xFFFB4479)
        SignUpInfo.Gender.Female -> Color(0xFF27A9F2)
        SignUpInfo.Gender.NonBinary -> Color(0xFF6930E0)
    }

    val intId = when (gender) {
        SignUpInfo.Gender.Male -> R.drawable.natural
        SignUpInfo.Gender.Female -> R.drawable.fog
        SignUpInfo.Gender.NonBinary -> R.drawable.warm
    }

    val painter = painterResource(intId)
    // This is null when the drawable cannot be loaded, and then a selected tile shows only its
    // border.
    val albumCover = ContextCompat.getDrawable(context, R.drawable.album_cover)?.toBitmap()?.asImageBitmap()

    // The interaction source is remembered so it survives recomposition. With indication = null, a
    // tap shows no ripple or other press feedback.
    val interactionSource = remember { MutableInteractionSource() }
    // The click area covers the whole column, is built on the caller's modifier, and reports this
    // tile's gender.
    val clickableModifier = modifier.clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = { onItemSelected(gender) }
    )

    Column(
        modifier = clickableModifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val shape = RoundedCornerShape(24.dp)
        // drawContent runs first and the tinted overlay is drawn after it, so the overlay covers
        // the picture instead of sitting beneath it.
        val image = Modifier.size(90.dp).drawWithContent {
            drawContent()
            if (isSelected && albumCover != null) {
                drawImage(albumCover, colorFilter = ColorFilter.tint(color))
            }
        }

        // The border is added only when the tile is selected, and it uses the same 24 dp shape as
        // the surface so it follows the rounded corners.
        Surface(
            modifier = if (isSelected) image.border(2.dp, color, shape) else image,
            shape = shape
        ) {
            // gender.name serves as the content description, so screen readers announce the enum
            // constant name.
            Image(
                painter = painter,
                contentDescription = gender.name,
                modifier = Modifier.fillMaxSize().background(backgroundColor)
            )
        }
    }
}
