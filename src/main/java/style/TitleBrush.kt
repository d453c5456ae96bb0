package style

import androidx.compose.ui.graphics.Brush
import colors.AppColors

/** The fill of a dialog's big title: white at the top, running into the app's accent colour. */
val titleBrush: Brush = Brush.verticalGradient(listOf(AppColors.textPrimary, AppColors.accent))
