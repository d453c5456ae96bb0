/*
 * Stores a message string and renders it as text when invoked. The first two classes center it in
 * all available space. The last two emit a bare Text that inherits the surrounding style and only
 * takes up its own size.
 */
package alertdialog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import colors.secondaryTextColor
import theme.appTypography

class MessageLambda(private val message: String) {
    @Composable
    operator fun invoke() {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(
                style = appTypography.bodyLarge,
                text = message
            )
        }
    }
}

/**
 * Same as MessageLambda, except the text is tinted with secondaryTextColor.
 */
class MessageLambda1(private val message: String) {
    @Composable
    operator fun invoke() {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(
                text = message,
                style = appTypography.bodyLarge,
                color = secondaryTextColor
            )
        }
    }
}

/**
 * There is no fillMaxSize Box here, so placement is left entirely to the parent layout.
 */
class MessageLambda2(private val message: String) {
    @Composable
    operator fun invoke() {
        Text(
            text = message
        )
    }
}

class MessageLambda3(private val message: String) {
    @Composable
    operator fun invoke() {
        Text(
            text = message
        )
    }
}
