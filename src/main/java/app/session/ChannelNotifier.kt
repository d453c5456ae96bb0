/*
 * Suspends until the preparer's ready result arrives and writes only when it is true, so a false
 * result leaves stored preferences untouched.
 */
package app.session

import kotlinx.coroutines.CoroutineScope
import media.MediaPreparer

/**
 * 準備完了の結果を待ち、true の場合は現在の状態のチャンネルを [channel] に置き換えて更新する。
 */
class ChannelNotifier(
  private val session: MediaPreparer,
  private val channel: String,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    if (session.ready.await()) {
      val ble = session.preferences.store
      // copy keeps all other current fields, so only channel changes.
      ble.update(ble.current().copy(channel = channel), 2)
    }
  }
}
