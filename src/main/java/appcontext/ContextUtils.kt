package appcontext

import android.app.Application
import android.content.Context
import dagger.hilt.android.internal.Contexts

/** Helpers for the contexts that the object graph hands to the view models. */
object ContextUtils {

    /** The application that [context] belongs to, unwrapping context wrappers. */
    @JvmStatic
    fun findApplication(context: Context): Application = Contexts.getApplication(context)
}
