package app.ui.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/** The gacha collection's background: the picture at [imageUrl] filling [modifier]'s area (the whole screen without one). */
@Composable
fun BatteryProgress(imageUrl: String?, modifier: Modifier?) {
    AsyncImage(
        model = imageUrl,
        contentDescription = null,
        modifier = (modifier ?: Modifier).fillMaxSize(),
        contentScale = ContentScale.Crop,
    )
}
