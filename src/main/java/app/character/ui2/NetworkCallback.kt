/*
 * Serves both as a one-argument callback and as a yf.f_2 listener. As a callback, kind 0 passes
 * the Boolean argument, the CharacterProfile's id and the CharacterViewModel into a
 * CharacterToggleTask. Any other kind calls cancel() on the owner and discards whatever that
 * throws. Both listener methods hand their outcome to the payload's resumeWith.
 */
package app.character.ui2

import androidx.lifecycle.viewModelScope

import java.io.IOException
import Cf.o

import model.CharacterProfile
import viewmodel.CharacterToggleTask
import viewmodel.CharacterViewModel

class NetworkCallback(
    val kind: Int,
    val owner: Any?,
    val payload: Any?,
) : (Any?) -> Any?, yf.f_2 {
    override fun invoke(obj: Any?): Any? {
        when (this.kind) {
            0 -> {
                val value = obj as Boolean
                val characterId = (this.payload as CharacterProfile).id
                val operation = this.owner as CharacterViewModel
                ff.F_2.B(
                    operation.viewModelScope,
                    operation.dispatcher,
                    null,
                    CharacterToggleTask(value, operation, characterId, null),
                    2,
                )
            }
            else -> {
                try {
                    (this.owner as Cf.j).cancel()
                } catch (th: Throwable) {
                }
            }
        }
        return Unit
    }

    override fun onFailure(call: yf.e_2, exception: IOException) {
        // A failure is forwarded only while the call's o flag is false; otherwise the payload is
        // not resumed.
        if (!(call as Cf.j).o) {
            (this.payload as ff.l_2).resumeWith(z6.a_2.v(exception))
        }
    }

    override fun onResponse(call: yf.e_2, response: yf.H_2) {
        (this.payload as ff.l_2).resumeWith(response)
    }
}
