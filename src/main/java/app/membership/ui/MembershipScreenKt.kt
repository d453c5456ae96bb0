/*
 * Lays out the membership offer screen: a scrollable banner, header, benefit list and subtitle,
 * with a subscription host overlaid at the bottom and a login footer beneath. renderContent owns
 * this layout and turns clicks into ClickJoinButton and ClickLoginButton actions. The render
 * functions below it only draw resources and state.
 */
package app.membership.ui

import com.prinovio.loki.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.prinovio.loki.domain.monetize.model.Membership
import app.membership.MembershipContentState
import app.ui.theme.Typography

@Composable
fun renderContent(
    state: MembershipContentState,
    onAction: (MembershipAction) -> Unit,
    modifier: Modifier
) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // weight(1f) gives the box all the height left after the 32 dp footer. The scrolling
        // content and the overlaid host share that space, and the footer stays pinned below.
        Box(Modifier.fillMaxWidth().weight(1f)) {
            // matchParentSize sizes the scroll area to the box without taking part in measuring
            // the box, so the box is sized by its weight alone.
            renderMembershipScreen(state, Modifier.matchParentSize())
            // Only the first subscription is offered. This is null when memberships or its
            // subscriptions are null, or when the list is empty, and BaseStateHost receives that
            // null as is.
            val subscription: Membership.Subscription? = state.memberships?.subscriptions?.firstOrNull()
            // The join callback wraps the subscription the host passes back, not necessarily the
            // one read above.
            BaseStateHost(
                subscription,
                { onAction(ClickJoinButton(it)) },
                state,
                Modifier.fillMaxWidth().align(Alignment.BottomCenter)
            )
        }
        FooterAction(
            modifier = Modifier.fillMaxWidth().height(32.dp),
            onClick = { onAction(ClickLoginButton) }
        )
    }
}

@Composable
fun renderSubtitle() {
    Text(
        text = stringResource(id = R.string.bonus),
        modifier = Modifier
            .padding(horizontal = 30.dp, vertical = 16.dp)
            .alpha(0.6f),
        style = Typography.bodySmall.copy(
            color = Color.White,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
    )
}

@Composable
fun renderBanner() {
    // ContentScale.FillWidth scales the image to the full width while keeping its aspect ratio, so
    // the banner's height follows the screen width.
    Image(
        painter = painterResource(R.drawable.membership_banner),
        contentDescription = "membership banner",
        modifier = Modifier
            .drawWithContent { drawContent() }
            .fillMaxWidth(),
        contentScale = ContentScale.FillWidth
    )
}

@Composable
fun renderHeader() {
    // The 80 dp top padding pushes the title block down over the banner. The fixed 124 dp height
    // below that padding holds both texts, centred vertically.
    Column(
        modifier = Modifier
            .padding(top = 80.dp)
            .fillMaxWidth()
            .height(124.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.upgrade_title),
            modifier = Modifier.padding(horizontal = 32.dp),
            color = Color.White,
            style = TextStyle(fontSize = 28.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
        )
        Spacer(Modifier.height(4.dp))
        Text(
            text = stringResource(R.string.upgrade_subtitle),
            modifier = Modifier.padding(horizontal = 32.dp),
            color = Color.White.copy(alpha = 0.6f),
            textAlign = TextAlign.Center,
            style = Typography.bodyMedium.copy(lineHeight = 15.4.sp)
        )
    }
}

@Composable
internal fun renderMembershipScreen(
    state: MembershipContentState,
    modifier: Modifier = Modifier
) {
    Column(
        modifier.verticalScroll(rememberScrollState())
    ) {
        // The header text is laid over the banner image
        Box {
            renderBanner()
            renderHeader()
        }
        renderBenefitList(state)
        renderSubtitle()
        // Trailing space lets the end of the list scroll up from under the subscription host that
        // renderContent aligns over the bottom of this area.
        VerticalSpacer(96)
    }
}
