/*
 * Draws a static row from resources with no state or callbacks of its own. It pairs a fixed 40 dp
 * picture with a two-line text column, and any tap or outer layout comes only through the modifier
 * the caller passes.
 */
package app.inviteui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.prinovio.loki.R
import theme.SecondaryText
import typography.AppTypography

/**
 * The chat list's invite entry: "Invite friends" and what an invitation earns, beside the invite
 * picture; [modifier] carries its tap.
 */
@Composable
fun InviteItem(modifier: Modifier = Modifier) {
    // The caller's modifier comes first in the chain, so its tap and sizing cover the whole row,
    // including the translucent rounded background and the 12 dp inner padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White.copy(alpha = 0.08f), RoundedCornerShape(12.dp))
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // With a null contentDescription, accessibility services skip the picture and read only
        // the two texts.
        Image(painter = painterResource(R.drawable.img_invite_empty), contentDescription = null, modifier = Modifier.size(40.dp))
        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            // Both lines copy the shared typography and change only the colour: a white title over
            // a secondary-coloured description, 2 dp apart.
            Text(text = stringResource(R.string.invite_code_title), style = AppTypography.title.copy(color = Color.White))
            Text(text = stringResource(R.string.invite_empty_description), style = AppTypography.body.copy(color = SecondaryText))
        }
    }
}
