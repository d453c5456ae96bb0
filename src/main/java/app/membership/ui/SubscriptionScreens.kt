/*
 * Composables for the membership screen: a back-arrow button and a close button, each handing the
 * supplied DefaultState to onNavResult, plus a subscription card. The card derives a
 * ButtonPresentationalState from MembershipContentState, with text, colours and flag all chosen by
 * isSubscribed. It passes that state, together with the subscription, to SubscriptionPriceContent
 * inside a pill-shaped gradient Surface. Taps on the Surface go through a remembered Throttle
 * before onClick receives the subscription. The Surface is disabled once the user is subscribed.
 */
package app.membership.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.prinovio.loki.domain.monetize.model.Membership
import app.membership.MembershipContentState
import app.membership.PremiumPlan
import app.membership.StandardPlan
import app.events.DefaultState
import app.alert.Throttle

/**
 * Back arrow that sends the given DefaultState to onNavResult when tapped; statusBarsPadding keeps
 * it clear of the status bar.
 */
@Composable
fun BaseStateHost(
    baseState: DefaultState,
    onNavResult: (Any?) -> Unit
) {
    IconButton(
        onClick = { onNavResult(baseState) },
        modifier = Modifier.statusBarsPadding()
    ) {
        Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
    }
}

/**
 * Declared on BoxScope so the close button can align itself to the enclosing Box's top-end corner.
 * A tap sends the DefaultState to onNavResult, just as BaseStateHost does.
 */
@Composable
fun BoxScope.ResultContainer(baseState: DefaultState, onNavResult: (Any?) -> Unit) {
    IconButton(
        onClick = { onNavResult(baseState) },
        modifier = Modifier.statusBarsPadding().align(Alignment.TopEnd)
    ) {
        Icon(imageVector = Icons.Default.Close, contentDescription = null)
    }
}

@Composable
fun SubscriptionCard(
    subscription: Membership.Subscription?,
    onClick: (Membership.Subscription?) -> Unit,
    state: MembershipContentState,
    modifier: Modifier
) {
    // Remembered so the same Throttle, built with 300L, survives recomposition; the Surface's
    // click handler runs through it.
    val throttle = remember { Throttle(300L) }
    // The grey pair gives a flat fill for the subscribed state, and the red-to-purple pair below
    // is the gradient for the unsubscribed state.
    val gradientLight = listOf(
        Color(0xFF777777),
        Color(0xFF777777)
    )
    val gradientDark = listOf(
        Color(0xFFFF4044),
        Color(0xFFCA00DC)
    )
    // with(state) lets isSubscribed and plan be read directly; the title, colours and flag all
    // switch on isSubscribed.
    val buttonState = with(state) {
        ButtonPresentationalState(
            title = if(isSubscribed) stringResource(2131951981) else stringResource(2131952158),
            description = when {
                isSubscribed -> stringResource(2131952156)
                plan is PremiumPlan && isSubscribed -> stringResource(2131952342)
                plan is StandardPlan && isSubscribed -> stringResource(2131952155)
                else -> stringResource(2131952157)
            },
            textColor = if(isSubscribed) Color.White.copy(alpha = 0.4f) else Color.White,
            backgroundBrushColors = if(isSubscribed) gradientLight else gradientDark,
            isUpgradePossible = isSubscribed,
        )
    }
    // Scrim that darkens towards the bottom behind the button
    Box(
        modifier = modifier.background(
            Brush.verticalGradient(
                listOf(
                    Color.Transparent,
                    Color.Transparent,
                    Color.Transparent,
                    Color.Transparent,
                    Color.Black.copy(alpha = 0.38f),
                    Color.Black
                )
            )
        )
    ) {
        // Disabled while subscribed, so the throttle and onClick are reached only when not
        // subscribed. The Surface colour is transparent, which lets the gradient drawn by the
        // background modifier show through the circle shape.
        Surface(
            onClick = { throttle { onClick(subscription) } },
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 24.dp)
                .height(66.dp)
                .background(Brush.linearGradient(buttonState.backgroundBrushColors), CircleShape),
            enabled = !state.isSubscribed,
            color = Color.Transparent,
        ) {
            // The subscription may be null here, and SubscriptionPriceContent then falls back to
            // its null handling.
            SubscriptionPriceContent(subscription, buttonState)
        }
    }
}
