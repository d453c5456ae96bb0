package di

import android.app.Application
import app.main.ApplicationComponent
import dagger.hilt.android.internal.managers.ComponentSupplier
import holders.ValueHolder
import tagged.TaggedValue

/**
 * Builds the application's object graph for the application component manager, on its first
 * request. [kind] 10 is the application-wide (singleton) component.
 */
class AppComponentSupplier(private val application: Application, private val kind: Int) : ComponentSupplier {

    override fun get(): Any {
        if (kind != 10) {
            throw AssertionError(kind)
        }
        return ApplicationComponent(ValueHolder(application), TaggedValue(application.packageName))
    }
}
