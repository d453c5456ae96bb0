/*
 * Draws a score badge inside an animated visibility scope: a 34 dp image picked by grade, with the
 * signed score centred over it in white bold text. Nothing is drawn when score is null.
 */
package app.chat.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFontFamilies as FontFamilies
import com.prinovio.loki.domain.contents.model.Rapport
import U.callComposable

class GradeBadge(
    private val score: Int?,
    private val grade: Rapport.Grade?,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        p: AnimatedVisibilityScope,
        p2: Composer,
        p3: Int,
    ) {
        // Non-negative scores get a plus sign and negatives keep their own minus, so 5 shows "+5",
        // 0 shows "+0" and -3 shows "-3". Because of the null check below, the zero fallback here
        // never reaches the output.
        val formattedScore = if ((score ?: 0) >= 0) "+" else ""
        if (score == null) return
        callComposable(p2) {
            val grade = grade
            val resId =
                when {
                    grade == null -> 2131231104

                    grade == Rapport.Grade.A || grade == Rapport.Grade.B -> 2131231105

                    grade == Rapport.Grade.C -> 2131231105

                    grade == Rapport.Grade.D || grade == Rapport.Grade.E -> 2131231103

                    grade == Rapport.Grade.F -> 2131231103

                    else -> 2131231104
                }
            // The text is drawn after the image, so it lies on top of it.
            androidx.compose.foundation.layout.Box {
                Image(
                    painter = androidx.compose.ui.res.painterResource(id = resId),
                    contentDescription = null,
                    modifier = Modifier.size(34.dp),
                )
                Text(
                    text = "$formattedScore$score",
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamilies.label,
                    lineHeight = 20.8.sp,
                )
            }
        }
    }
}
