package branding

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.prinovio.loki.R

/** The app's logo (the login's logo9) where a picture of its own is not shown. */
@Composable
fun LogoPlaceholder(modifier: Modifier) {
    Image(painterResource(R.drawable.logo9), contentDescription = null, modifier = modifier)
}

/** The gacha's reveal badge fading in ([app.ui.components.AnimatedFadeIcon]). */
@Composable
fun AnimatedFadeIcon(modifier: Modifier) = app.ui.components.AnimatedFadeIcon(modifier)
