package app.main

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import app.auth2.FcmTokenProvider
import app.network.AcceptLanguageInterceptor
import app.network.RequestFactory
import app.notifications.NotificationRepositoryImpl
import app.services.AdRepository
import app.session.SessionRepositoryImpl
import app.ui.common.AuthHolder
import app.user.MeRepositoryImpl
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.prinovio.loki.data.core.network.DefaultProfileImagesApi
import com.prinovio.loki.data.core.network.LoginApi
import com.prinovio.loki.data.core.network.MeApi
import com.prinovio.loki.data.core.network.NotificationsApi
import com.prinovio.loki.data.core.network.PropertiesApi
import com.prinovio.loki.data.core.network.PushTokenApi
import com.prinovio.loki.data.core.network.SignUpApi
import com.prinovio.loki.domain.account.model.Session
import com.prinovio.loki.domain.account.usecase.LoginUseCaseImpl
import com.prinovio.loki.domain.account.usecase.SessionUseCaseImpl
import com.prinovio.loki.domain.core.di.DispatchersModule_ProvidesIODispatcherFactory
import com.prinovio.loki.domain.core.error.handler.ErrorHandlerImpl
import com.prinovio.loki.domain.notification.usecase.NotificationsUseCaseImpl
import com.prinovio.loki.domain.policy.usecase.PropertiesUseCaseImpl
import com.prinovio.loki.domain.user.usecase.MeUseCaseImpl
import com.prinovio.loki.domain.user.usecase.PushTokenUseCaseImpl
import com.prinovio.loki.domain.user.usecase.SettingUseCaseImpl
import com.prinovio.loki.feature.core.preference.AppPreference
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import pairs.PairSource
import repositories.LoginRepositoryImpl
import repositories.PropertiesRepositoryImpl
import repositories.PushTokenRepositoryImpl
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubserver.StubServer

/**
 * The parts of the program's object graph (ServiceProvider, ViewModelComponent, SwitchingProvider)
 * that the job tests need, built the same way against the stand-in server.
 */
class TestAppGraph(val server: StubServer) {
    val application: Application = ApplicationProvider.getApplicationContext()
    private val dataStoreFile = File.createTempFile("settings", ".preferences_pb").also { it.delete() }
    val dataStore = PreferenceDataStoreFactory.create(
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
        produceFile = { dataStoreFile },
    )
    val sessionRepository = SessionRepositoryImpl(dataStore)
    val gson = Gson()
    val errorHandler = ErrorHandlerImpl()

    // ServiceProvider 8 and 9: the session token (SessionManager2, not in the build yet) goes into
    // the Authorization header.
    private val client = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val token = runBlocking { sessionRepository.observeToken().first() }
            val request = chain.request().newBuilder()
            token?.let { request.addHeader("Authorization", it) }
            chain.proceed(request.build())
        }
        .addInterceptor(AcceptLanguageInterceptor())
        .addInterceptor(RequestFactory(application))
        .build()
    val retrofit: Retrofit = Retrofit.Builder().baseUrl(server.url()).callFactory(client)
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
        .build()
    val meApi: MeApi = retrofit.create(MeApi::class.java)
    val notificationsApi: NotificationsApi = retrofit.create(NotificationsApi::class.java)
    val meRepository = MeRepositoryImpl(dataStore, AdRepository(meApi, retrofit.create(DefaultProfileImagesApi::class.java), gson))

    fun meUseCase() = MeUseCaseImpl(meRepository, errorHandler)
    fun sessionUseCase() = SessionUseCaseImpl(sessionRepository, errorHandler, DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher())
    fun settingUseCase() = SettingUseCaseImpl(application, meRepository, errorHandler)
    fun notificationsUseCase() = NotificationsUseCaseImpl(NotificationRepositoryImpl(notificationsApi), errorHandler)
    fun propertiesUseCase() = PropertiesUseCaseImpl(PropertiesRepositoryImpl(retrofit.create(PropertiesApi::class.java)), errorHandler)
    fun pushTokenUseCase() = PushTokenUseCaseImpl(PushTokenRepositoryImpl(PairSource(retrofit.create(PushTokenApi::class.java), gson)), errorHandler)
    fun appPreference() = AppPreference(application)

    /** SwitchingProvider 24's login use case: the login api and gson go into the holder first. */
    internal fun loginUseCase(): LoginUseCaseImpl {
        val holder = AuthHolder()
        holder.api = retrofit.create(LoginApi::class.java)
        holder.gson = gson
        return LoginUseCaseImpl(LoginRepositoryImpl(holder), errorHandler)
    }

    /**
     * The messaging token source, with its token set beforehand: no messaging server is here, and
     * the Firebase components are not registered without the merged manifest, so the messaging
     * instance is allocated bare (a set token never reaches it).
     */
    fun tokenProvider(): FcmTokenProvider {
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        val messaging = unsafe.javaClass.getMethod("allocateInstance", Class::class.java)
            .invoke(unsafe, FirebaseMessaging::class.java) as FirebaseMessaging
        return FcmTokenProvider(messaging).apply { cachedToken = "push-token-1" }
    }

    /** Signs up [uid] through the sign-up API with the sign-in stand-in's token; returns the access token. */
    fun signUp(uid: String): String = runBlocking {
        fun text(value: String) = value.toRequestBody(MultipartBody.FORM)
        retrofit.create(SignUpApi::class.java)
            .signUp(text("local:$uid:google.com"), text("20"), text("female"), text(uid), null, null, null, null)
            .body()!!.accessToken
    }

    /** Signs up [uid] and saves the session, as a logged-in user of the app. */
    fun signIn(uid: String) = runBlocking { sessionRepository.saveSession(Session(signUp(uid))) }
}

/** Runs the main looper (where viewModelScope resumes) until [done] holds, for up to 10 s. */
fun awaitMain(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < deadline) { "timed out" }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
