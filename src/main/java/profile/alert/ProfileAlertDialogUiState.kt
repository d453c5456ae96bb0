/*
 * Holds the title, description, icon resource and confirm button label of a profile alert dialog.
 */
package profile.alert

data class ProfileAlertDialogUiState(
    val title: String,
    val description: String,
    val icon: Int,
    val confirmButtonText: String
)
