package review

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/**
 * The preferences store that the in-app review prompt keeps its state in (how often the prompt was
 * shown), for [com.prinovio.loki.domain.policy.usecase.AppReviewUseCaseImpl].
 */
class ReviewPreferences(@JvmField val dataStore: DataStore<Preferences>)
