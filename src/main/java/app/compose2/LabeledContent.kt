/*
 * Shows the label text in the given color above the caller's content in a column. The column
 * carries name as a test tag, appended after the caller's modifier.
 */
package app.compose2

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag

@Composable
fun LabeledContent(
    name: String,
    color: Color,
    labelText: String,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Column(modifier = modifier.testTag(name)) {
        Text(text = labelText, color = color)
        content()
    }
}
