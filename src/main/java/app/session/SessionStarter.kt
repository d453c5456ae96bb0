/*
 * Function object applied to a session. Any session that is not a ChatSession is ignored, and the
 * call returns without waiting for prepareMedia to finish.
 */
package app.session

import chat.ChatSession
import core.Session
import kotlinx.coroutines.launch

/**
 * セッションがチャットセッションの場合、そのメディア準備側のスコープとディスパッチャで
 * 準備処理のコルーチンを起動する。
 */
class SessionStarter : (Session) -> Unit {
  override fun invoke(session: Session) {
    (session as? ChatSession)?.let { chatSession ->
      chatSession.mediaPreparer.scope.launch(chatSession.mediaPreparer.dispatcher) {
        chatSession.prepareMedia()
      }
    }
  }

  companion object {
    /**
     * Shared stateless instance for callers.
     */
    val Instance = SessionStarter()
  }
}
