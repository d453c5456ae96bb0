/*
 * Describes one dropdown entry: its InvitationStep type, label text and optional composable icons.
 */
package alertdialog

import androidx.compose.runtime.Composable

data class LkDropdownMenuItem(
    val type: InvitationStep,
    val text: String,
    val leadingIcon: @Composable (() -> Unit)? = null,
    val trailingIcon: @Composable (() -> Unit)? = null
)
