package injection

import android.content.Intent
import android.net.Uri

/**
 * Base of the alarm ring screen (DalvoVikActivity): the injecting activity of alarm/tts, plus the
 * main activity that the ring screen hands over to when it closes.
 */
abstract class InjectableActivity : alarm.tts.InjectableActivity() {

    /** The class name of the app's main activity. */
    abstract val mainActivityName: String

    /**
     * Starts the main activity in a fresh task, with [scheme] as its deep link when there is one,
     * and closes the ring screen.
     */
    fun openMainActivity(scheme: String?) {
        val intent = Intent(Intent.ACTION_VIEW)
            .setClassName(this, mainActivityName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        if (scheme != null) {
            intent.data = Uri.parse(scheme)
        }
        startActivity(intent)
        finish()
    }
}
