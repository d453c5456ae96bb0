/*
 * Dismisses the captured snackbar data when called as a no-argument function, and each kind value
 * leads to the same dismiss call.
 */
package app.snackbar

import androidx.compose.material3.SnackbarData

internal class DataDismissAction(
    private val data: SnackbarData,
    private val kind: Int
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> data.dismiss()
            1 -> data.dismiss()
            else -> data.dismiss()
        }
    }
}
