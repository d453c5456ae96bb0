/*
 * Renders the two-line label inside the subscription button: a price line whose wording and layout
 * depend on the device's primary language, and the button state's description below it. The price
 * line is built as an annotated string and remembered per language and subscription. Both lines
 * then use the button state's text colour, with font padding turned off.
 */
package app.membership.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import app.theme.AppTypography
import com.prinovio.loki.domain.monetize.model.Membership
import java.util.Locale

@Composable
internal fun SubscriptionPriceContent(subscription: Membership.Subscription?, buttonState: ButtonPresentationalState) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Takes the first configured locale and falls back to the JVM default when the list yields
        // none.
        val locale = LocalConfiguration.current.locales[0] ?: Locale.getDefault()
        // Keyed on the language and the subscription only, so the string is rebuilt when either
        // changes. A new buttonState does not rebuild it, and the builder never reads buttonState.
        val subscriptionDescription = remember(locale.language, subscription) {
            // Japanese puts the bold amount first, followed by fixed suffixes; every other
            // language uses the English "Subscribe <price>/m" layout.
            if (locale.language == Locale.JAPANESE.language) {
                val buildAnnotatedString = buildAnnotatedString {
                    // With a null subscription the bold amount is skipped and only the fixed
                    // suffixes are appended.
                    subscription?.run {
                        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                            // Whole amounts drop decimals and others keep two, with digit grouping
                            // from the default locale. Under an English default, 1200.0 gives
                            // "1,200" and 980.5 gives "980.50".
                            append(
                                String.format(
                                    Locale.getDefault(),
                                    if(price % 1.0f == 0.0f) "%,.0f" else "%,.2f",
                                    price
                                )
                            )
                        }
                    }
                    withStyle(style = SpanStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium)) {
                        append("円/月")
                    }
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Normal)) {
                        append("でサブスク開始")
                    }
                }
                buildAnnotatedString
            } else {
                // Uses the model's displayPrice as-is instead of formatting the raw price as the
                // Japanese branch does.
                buildAnnotatedString {
                    append("Subscribe ")
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(subscription?.displayPrice.toString())
                    }
                    withStyle(style = SpanStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold)) {
                        append("/m")
                    }
                }
            }
        }
        // First line holds the price sentence built above, in titleLarge.
        Text(
            text = subscriptionDescription,
            color = buttonState.textColor,
            style = AppTypography.titleLarge.copy(
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            )
        )
        // Second line shows the description that SubscriptionCard chose from the membership state,
        // at 12sp.
        Text(
            text = buttonState.description,
            color = buttonState.textColor,
            style = AppTypography.bodyMedium.copy(
                fontSize = 12.sp,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            )
        )
    }
}
