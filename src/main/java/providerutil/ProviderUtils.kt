package providerutil

import app.main.ApplicationComponent
import app.main.ServiceProvider
import inject.CachedProviders
import inject.InstanceProvider
import retrofit2.Retrofit

/** Helpers with which the application component builds its providers. */
object ProviderUtils {

    /**
     * The shared provider of the object with this [index]: built once by [ServiceProvider] and
     * then returned on every get.
     */
    @JvmStatic
    fun cachedSwitching(component: ApplicationComponent, index: Int): InstanceProvider =
        CachedProviders.of(ServiceProvider(component, index))

    /**
     * Creates the [api] interface on [retrofit]. The names say what a null stands for in the
     * message of the failure.
     */
    @JvmStatic
    fun <T> createApi(retrofit: Retrofit?, retrofitName: String, api: Class<T>, resultName: String): T {
        if (retrofit == null) {
            throw NullPointerException("$retrofitName must not be null")
        }
        return retrofit.create(api) ?: throw NullPointerException("$resultName must not be null")
    }
}
