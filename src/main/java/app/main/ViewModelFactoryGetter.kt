/*
 * Supplies the activity's default ViewModel factory through a function object, for callers that
 * expect a lambda returning ViewModelProvider.Factory.
 */
package app.main

import androidx.lifecycle.ViewModelProvider
import com.prinovio.loki.MainActivity

class ViewModelFactoryGetter(
    private val activity: MainActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

}
