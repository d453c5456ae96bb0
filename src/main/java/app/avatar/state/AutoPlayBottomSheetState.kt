/*
 * Holds an auto-play bottom sheet's images, texts, scheme and button label, plus whether the sheet
 * is visible.
 */
package app.avatar.state

data class AutoPlayBottomSheetState(
  @JvmField
  val imageUrl: String,
  @JvmField
  val previewUrl: String,
  @JvmField
  val title: String,
  @JvmField
  val description: String,
  @JvmField
  val scheme: String,
  @JvmField
  val buttonText: String,
  val visible: Boolean,
)
