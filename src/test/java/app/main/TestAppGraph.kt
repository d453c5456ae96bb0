package app.main

import android.app.Application
import androidx.room.Room
import app.characters.CharactersRepositoryImpl
import app.chat.data.ChatRoomRepositoryImpl
import app.chat.preferences.GachaResultRestoreRepositoryImpl
import app.network4.ChatDependencies
import app.services.CharactersServices
import campaign.CampaignApis
import com.prinovio.loki.data.core.database.LokiDatabase
import com.prinovio.loki.data.core.network.BannersApi
import com.prinovio.loki.data.core.network.BottomModalsApi
import com.prinovio.loki.data.core.network.CampaignApi
import com.prinovio.loki.data.core.network.CharactersApi
import com.prinovio.loki.data.core.network.ChatApi
import com.prinovio.loki.data.core.network.EnumsApi
import com.prinovio.loki.data.core.network.Live2dAssetsApi
import com.prinovio.loki.data.core.network.PostsApi
import com.prinovio.loki.data.core.network.ReportApi
import com.prinovio.loki.domain.chat.usecase.ChatRoomUseCaseImpl
import com.prinovio.loki.domain.contents.usecase.BottomModalsUseCaseImpl
import com.prinovio.loki.domain.contents.usecase.CharacterProfileUseCaseImpl
import com.prinovio.loki.domain.contents.usecase.CharactersUseCaseImpl
import com.prinovio.loki.domain.contents.usecase.PostUseCaseImpl
import com.prinovio.loki.domain.gacha.usecase.GachaResultRestoreUseCaseImpl
import com.prinovio.loki.domain.monetize.usecase.DailyBonusUseCaseImpl
import com.prinovio.loki.domain.policy.usecase.BannerUseCaseImpl
import com.prinovio.loki.domain.policy.usecase.EnumsUseCaseImpl
import com.prinovio.loki.domain.user.usecase.BadgeUseCaseImpl
import delegates.SingleSourceRepository
import factory.ApiRepositoryFactory
import indexed.IndexedRepository
import repositories.BottomModalsRepositoryImpl
import repositories.CharactersDataSource
import repositories.DailyRewardRepositoryImpl
import repositories.EnumsRepositoryImpl
import repositories.PostRepositoryImpl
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
import com.prinovio.loki.data.core.dtos.SignUpResultDto
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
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
    private val storeScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    val dataStore = PreferenceDataStoreFactory.create(
        scope = storeScope,
        produceFile = { dataStoreFile },
    )
    val sessionRepository = SessionRepositoryImpl(dataStore)
    val gson = Gson()
    val errorHandler = ErrorHandlerImpl()

    /** The requests that the server has answered, as "METHOD path body". */
    val sent: MutableList<String> = CopyOnWriteArrayList()

    /** The signed-in user's id on the server, once [signIn] has run. */
    lateinit var userId: String
        private set

    // ServiceProvider 8 and 9: the session token (SessionManager2, not in the build yet) goes into
    // the Authorization header.
    private val client = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val request = chain.request()
            val body = okio.Buffer().also { request.body?.writeTo(it) }.readUtf8()
            val response = chain.proceed(request)
            // Noted once the server has answered, so a test that sees it can read the change back.
            sent += "${request.method} ${request.url.encodedPath} $body"
            response
        }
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
    inline fun <reified T> api(): T = retrofit.create(T::class.java)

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

    private suspend fun signUpResult(uid: String): SignUpResultDto {
        fun text(value: String) = value.toRequestBody(MultipartBody.FORM)
        return retrofit.create(SignUpApi::class.java)
            .signUp(text("local:$uid:google.com"), text("20"), text("female"), text(uid), null, null, null, null)
            .body()!!
    }

    /** Signs up [uid] through the sign-up API with the sign-in stand-in's token; returns the access token. */
    fun signUp(uid: String): String = runBlocking { signUpResult(uid).accessToken }

    /** Signs up [uid] and saves the session, as a logged-in user of the app. */
    fun signIn(uid: String) = runBlocking {
        val signedUp = signUpResult(uid)
        userId = signedUp.id
        sessionRepository.saveSession(Session(signedUp.accessToken))
    }

    /** Logs in the account of the sign-in stand-in's [idToken] (one the app signed up) and saves the session. */
    fun logIn(idToken: String) = runBlocking {
        val body = com.google.gson.JsonObject().apply { addProperty("id_token", idToken) }
        val loggedIn = retrofit.create(com.prinovio.loki.data.core.network.LoginApi::class.java).login(body).body()!!
        userId = loggedIn.id
        sessionRepository.saveSession(Session(loggedIn.accessToken))
    }

    /** The screen's collectors: flows shared WhileSubscribed only update while one collects them. */
    private val screen = MainScope()

    fun watch(vararg flows: Flow<*>) = flows.forEach { flow -> screen.launch { flow.collect {} } }

    /** Stops the collectors and the preferences, and the server. */
    fun shutdown() {
        screen.cancel()
        storeScope.cancel()
        dataStoreFile.delete()
        server.shutdown()
    }

    // The app's use cases as ApplicationComponent and ViewModelComponent build them, for the
    // view models of SwitchingProvider.

    /** The app's Room database (ServiceProvider 12), in memory. */
    val database: LokiDatabase by lazy {
        Room.inMemoryDatabaseBuilder(application, LokiDatabase::class.java).allowMainThreadQueries().build()
    }

    /** ServiceProvider 39. */
    fun chatRoomUseCase() = ChatRoomUseCaseImpl(
        ChatRoomRepositoryImpl(ChatDependencies(api<ChatApi>(), gson), dataStore, database.chatCache(), database.characterDao()),
        errorHandler)

    /** ServiceProvider 16 and ApplicationComponent.createCharactersUseCase. */
    fun charactersUseCase() = CharactersUseCaseImpl(
        CharactersRepositoryImpl(CharactersServices(api<CharactersApi>(), api<Live2dAssetsApi>(), gson)),
        errorHandler, DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher())

    private fun charactersDataSource() = CharactersDataSource(ApiRepositoryFactory(api<CharactersApi>(), api<ReportApi>(), gson))

    /** ApplicationComponent.createCharacterProfileUseCase. */
    fun characterProfileUseCase() = CharacterProfileUseCaseImpl(
        charactersDataSource(), errorHandler, DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher())

    fun enumsUseCase() = EnumsUseCaseImpl(EnumsRepositoryImpl(api<EnumsApi>()), errorHandler)

    fun postUseCase() = PostUseCaseImpl(
        PostRepositoryImpl(api<PostsApi>(), meApi, api<ReportApi>(), gson), charactersDataSource(), errorHandler)

    fun badgeUseCase() = BadgeUseCaseImpl(meRepository, errorHandler, DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher())

    fun bannerUseCase() = BannerUseCaseImpl(IndexedRepository(SingleSourceRepository(api<BannersApi>()), 11), errorHandler)

    fun dailyBonusUseCase() = DailyBonusUseCaseImpl(DailyRewardRepositoryImpl(meApi), errorHandler)

    fun bottomModalsUseCase() = BottomModalsUseCaseImpl(BottomModalsRepositoryImpl(api<BottomModalsApi>()), errorHandler)

    fun gachaResultRestoreUseCase() = GachaResultRestoreUseCaseImpl(
        GachaResultRestoreRepositoryImpl(CampaignApis(api<CampaignApi>(), meApi), dataStore), errorHandler)

    companion object {
        /** A graph on [server] (a new one by default) where [uid] has signed up and is logged in. */
        fun signedIn(uid: String = "tester", server: StubServer = StubServer().apply { start() }) =
            TestAppGraph(server).apply { signIn(uid) }
    }
}

/**
 * As on the JVM without a handler, an uncaught exception is printed: Crashlytics, started with Firebase,
 * hands it on to this handler instead of ending the test process. Tests that start Firebase call it first.
 */
fun printUncaughtExceptions() =
    Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("Uncaught in $thread"); e.printStackTrace() }

/** Runs the main looper (where viewModelScope resumes) until [done] holds, for up to 60 s (a loaded machine is slow). */
fun awaitMain(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 60_000
    while (!done()) {
        check(System.currentTimeMillis() < deadline) { "timed out" }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

// Added by the jobs C tests (feed, store, membership, inventory): further pieces of
// ServiceProvider and ViewModelComponent, built as those build them.

/** ServiceProvider 30: the billing manager, with no Play Billing client connected yet. */
fun TestAppGraph.billingManager() = app.billing2.BillingManager(
    application,
    app.flow.PurchasesRepositoryImpl(api<com.prinovio.loki.data.core.network.PurchasesApi>(), errorHandler),
    app.services.CharactersServices(api<com.prinovio.loki.data.core.network.MembershipsApi>(), errorHandler))

/** ViewModelComponent.createGachaInventoryUseCase. */
fun TestAppGraph.gachaInventoryUseCase() = com.prinovio.loki.domain.gacha.usecase.GachaInventoryUseCaseImpl(
    app.chat.preferences.GachaInventoryRepositoryImpl(
        api.Apis(gson, meApi, api<com.prinovio.loki.data.core.network.InventoryApi>())),
    errorHandler)

/** ServiceProvider 55 with the use case of SwitchingProvider 17. */
fun TestAppGraph.userCharacterStyleUseCase() = com.prinovio.loki.domain.contents.usecase.UserCharacterStyleUseCaseImpl(
    app.characters.UserCharacterStyleRepositoryImpl(api<com.prinovio.loki.data.core.network.UserCharacterStyleApi>()),
    errorHandler)

/** ServiceProvider 26 and ApplicationComponent.createAssetsUseCase. */
fun TestAppGraph.assetsUseCase() = com.prinovio.loki.domain.assets.usecase.AssetsUseCaseImpl(
    data.assets.AssetsRepositoryImpl(database, api<com.prinovio.loki.data.core.network.AssetsApi>()))

/** SwitchingProvider 13: the feed view model. */
fun TestAppGraph.feedViewModel() = app.feed2.FeedViewModel(
    com.prinovio.loki.domain.contents.usecase.FeedUseCaseImpl(
        repositories.FeedRepositoryImpl(api<com.prinovio.loki.data.core.network.PostsApi>()), errorHandler),
    postUseCase(),
    enumsUseCase(),
    characterProfileUseCase(),
    chatRoomUseCase(),
    app.download.RelativeTimeFormatter(application),
    app.notification.NotificationHost(application),
    billingManager(),
    feed.TimeRelativeHelper(),
)
