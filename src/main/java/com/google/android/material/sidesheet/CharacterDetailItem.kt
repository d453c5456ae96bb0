/*
 * Draws one character's row: the medium profile picture, loaded asynchronously, cropped into a 48
 * dp circle, then the name in white. The caller's modifier is the row's base. Of the two composer
 * arguments, only the composer is passed on to callComposable; changed is unused.
 */
package com.google.android.material.sidesheet

import U.callComposable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.prinovio.loki.domain.contents.model.Character

/** A character's row (app/ui2/ContentLambda kind 2): its picture and name, in [modifier] (which takes the taps). */
@Suppress("UNUSED_PARAMETER")
fun CharacterDetailItem(character: Character, modifier: Modifier, composer: Composer, changed: Int) = callComposable(composer) {
    // The padding is chained after the caller's modifier. A click or size set by the caller
    // therefore covers the whole padded row, not just its content.
    Row(modifier.padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        AsyncImage(
            model = character.profileImage.mediumUrl,
            contentDescription = null,
            modifier = Modifier.size(48.dp).clip(CircleShape),
            contentScale = ContentScale.Crop,
        )
        Text(character.name, Modifier.padding(start = 12.dp), color = Color.White)
    }
}
