/*
 * Composes a centred gender label: an image from the given painter, 48dp wide, over a 2dp gap and
 * a single line of text in textColor. The text is the localized male, female or other string that
 * matches the gender.
 */
package signup.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import com.prinovio.loki.R
import com.prinovio.loki.domain.account.model.SignUpInfo
import spacing.VerticalSpacer
import theme.AppTypography
import U.callComposable

class GenderLabelContent(
    val titleText: Painter,
    val gender: SignUpInfo.Gender,
    val textColor: Color,
) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        callComposable(composer) { Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The image gets no content description, so accessibility services announce only
                // the text label below it.
                Image(
                    painter = titleText,
                    contentDescription = null,
                    modifier = Modifier.width(48.dp)
                )

                VerticalSpacer(2.dp)

                Text(
                    text = when(gender) {
                        com.prinovio.loki.domain.account.model.SignUpInfo.Gender.Male -> z6.b_2.V(composer, R.string.male)
                        com.prinovio.loki.domain.account.model.SignUpInfo.Gender.Female -> z6.b_2.V(composer, R.string.female)
                        com.prinovio.loki.domain.account.model.SignUpInfo.Gender.NonBinary -> z6.b_2.V(composer, R.string.other)
                    },
                    color = textColor,
                    maxLines = 1,
                    style = AppTypography.labelText
                )
            }
        } }
    }
}
