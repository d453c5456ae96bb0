package labels

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.AppTypography

/** [text] as a white label. */
@Composable
fun labelText(text: String) = Text(text, color = Color.White, style = AppTypography.label)
