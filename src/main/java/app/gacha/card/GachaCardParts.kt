package app.gacha.card

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.gacha.ui.GachaComposables
import app.ui.home.starRow
import coil.compose.AsyncImage
import com.prinovio.loki.domain.gacha.model.Gacha

/**
 * A drawn card's face: its picture, cropped to [modifier]'s area, with its grade's frame over it
 * when [framed] and its type's icon when [showTypeIcon] (as the collection's cards draw them,
 * [GachaComposables]).
 */
@Composable
fun GachaCardFace(gacha: Gacha, framed: Boolean, modifier: Modifier, showTypeIcon: Boolean) {
    Box(modifier) {
        AsyncImage(model = gacha.imageUrl, contentDescription = null, contentScale = ContentScale.Crop, modifier = Modifier.matchParentSize())
        if (framed) GachaComposables.drawGradeIcon(gacha.grade.starCount, Modifier.matchParentSize())
        if (showTypeIcon) GachaComposables.drawGachaTypeIcon(Modifier.matchParentSize(), gacha.type)
    }
}

/** A drawn card's grade as its row of stars, each [starSize] dp. */
@Composable
fun GachaCardBadge(gacha: Gacha, starSize: Int, modifier: Modifier) = starRow(gacha.grade, starSize.dp, modifier, false)
