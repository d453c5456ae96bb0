package share

import android.content.Context

/** How a saved result image is shared, given its file name (ResultSaveCoroutine's tap). */
fun interface ShareType {
    fun share(context: Context, imageName: String)
}
