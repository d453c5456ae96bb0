/*
 * Shows one image chosen from the captured grade as AnimatedVisibility content; the scope argument
 * is ignored.
 */
package app.ui.home

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.prinovio.loki.R
import com.prinovio.loki.domain.gacha.model.Gacha

class GradeIconContent(
    private val grade: Gacha.Grade
) : @Composable ((AnimatedVisibilityScope) -> Unit) {

    @Composable
    override fun invoke(
        p1: AnimatedVisibilityScope
    ) {

        // Depends on declaration order: only the ordinal-0 grade shows ic_lame, every other grade
        // shows ic_epic.
        val isLame =
            grade.ordinal == 0

        val icon =
            if (isLame)
                R.drawable.ic_lame
            else
                R.drawable.ic_epic

        // With a null contentDescription, accessibility services get no label.
        Image(
            painter = painterResource(icon),
            contentDescription = null
        )
    }
}
