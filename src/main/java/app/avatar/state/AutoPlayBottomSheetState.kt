package app.avatar.state

/**
 * Every content field is required. Showing the sheet is controlled by visible, not by nullability.
 */
data class AutoPlayBottomSheetState(
  val imageUrl: String,
  val previewUrl: String,
  val title: String,
  val description: String,
  val scheme: String,
  val buttonText: String,
  val visible: Boolean,
)
