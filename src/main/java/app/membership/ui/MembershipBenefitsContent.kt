/*
 * Draws a list of membership benefits in Compose. PaywallScreen centers a padded column and draws
 * one BenefitRow per benefit of the state's memberships. Each row pairs an icon that loads
 * asynchronously with the benefit title in white text.
 */
package app.membership.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.prinovio.loki.R
import com.prinovio.loki.domain.monetize.model.Membership
import components.DrawLambda
import app.membership.MembershipContentState
import app.theme.AppTypography as Typography2

@Composable
fun PaywallScreen(state: MembershipContentState) {
    Box(
        modifier = androidx.compose.foundation.layout.c_2.t(Modifier, null, 3).fillMaxWidth().padding(horizontal = 32.dp),
        contentAlignment = Alignment.Center,
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(6.dp), horizontalAlignment = Alignment.Start) {
            // When memberships or its benefits list is null, the safe calls skip the loop and the
            // column stays empty; rows keep list order and sit 6dp apart.
            state.memberships?.benefits?.forEach { benefit -> BenefitRow(benefit) }
        }
    }
}

@Composable
fun BenefitRow(
        benefit: Membership.Benefit, modifier: Modifier = Modifier) {
    Row(
        modifier = androidx.compose.ui.draw.a_2.a(Modifier.fillMaxWidth(), DrawLambda(12))
            .padding(horizontal = 24.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Coil loads benefit.image in the background, showing the check placeholder drawable until
        // it arrives and then crossfading in; with a null contentDescription the icon counts as
        // decorative for accessibility.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(benefit.image)
                .placeholder(R.drawable.ic_check_none)
                .crossfade(true)
                .build(),
                    contentDescription = null,
            modifier = Modifier.size(34.dp),
        )
        // A 4dp gap separates the 34dp icon from the title.
        Spacer(modifier = Modifier.width(4.dp))
        // The title copies the shared body style but sets normal weight, 14.2sp size and 18.2sp
        // line height.
        Text(
            text = benefit.title,
                    color = Color.White,
            style = Typography2.body.copy(
                fontWeight = FontWeight.Normal,
                fontSize = 14.2.sp,
                lineHeight = 18.2.sp,
            )
        )
    }
}
