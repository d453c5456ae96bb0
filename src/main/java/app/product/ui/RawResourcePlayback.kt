package app.product.ui

import android.content.Context
import app.download.AudioPlayer

/** [AudioPlayer.playRawResource] under the argument names that loadLocaleTts passes. */
fun AudioPlayer.playRawResource(context: Context, rawResId: Int, onCompletion: () -> Unit) {
    playRawResource(context, rawResId, onCompletion)
}
