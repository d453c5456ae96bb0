package app.main

import com.prinovio.loki.MainActivity
import com.prinovio.loki.domain.core.error.model.ServiceError
import io.reactivex.rxjava3.functions.Consumer

/**
 * Takes the errors of the global error bus for the main activity. Only authorization failures are
 * published there, so each one ends the session: the activity's view model logs out.
 */
class AuthErrorConsumer(private val activity: MainActivity) : Consumer<ServiceError> {

    override fun accept(error: ServiceError) {
        activity.viewModel.logout()
    }
}
