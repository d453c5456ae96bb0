package app.ui.common

import android.content.Context
import android.widget.Toast

/**
 * Shows text as a short toast.
 */
fun showToast(context: Context, text: String) {
    Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}
