/*
 * Builds the application's dependencies one at a time: get() switches on the fixed index given at
 * construction and returns the object for that slot. Most slots pull their inputs from other
 * providers held on the component. As a result, one request can reach deep into the graph. For
 * example, an API slot asks for retrofit, retrofit asks for the call factory, and the call factory
 * asks for the session manager and request factory. Network API slots all follow one pattern: they
 * create the interface from the shared Retrofit. An index outside 0 to 70 fails with an
 * AssertionError that carries the index.
 */
package app.main

import app.activitycallbacks.ActivityLifecycleLogger
import app.chat.data.ChatRepositoryImpl
import app.chat.data.ChatRoomRepositoryImpl
import app.chat2.ChatSocketHandler
import app.chat2.SocketManager
import app.analytics2.MeRepositoryHolder
import app.analytics2.TrackingSession
import app.auth2.FirebaseSignInHelper
import app.billing2.BillingManager
import repositories.PropertiesRepositoryImpl
import app.characters.CharactersRepositoryImpl
import app.characters.UserCharacterStyleRepositoryImpl
import app.context.AppContextHolder
import app.database.DatabaseMigrations
import app.download.InputValidator
import app.download.RelativeTimeFormatter
import app.events.EventRelay
import app.flow.PurchasesRepositoryImpl
import app.gacha.mapping.CharacterStateFactory
import app.gacha.update.GachaListUpdater
import app.loading.LoadingStateHolder
import app.network.AcceptLanguageInterceptor
import app.network.RequestFactory
import app.network.SessionManager2
import app.network.connectivity.NetworkStatusMonitor
import app.network4.ChatDependencies
import app.notice.ui.NoticeEventQueue
import app.notification.NotificationHost
import app.notifications.NotificationRepositoryImpl
import repository.PropertiesSource as PropertiesRemoteDataSource
import app.rewards.RewardAdManager
import app.services.CharactersServices
import app.session.SessionRepositoryImpl
import app.state.AppStateStore
import app.uistate.UiStateCache
import app.ui.common.GachaRepository
import app.user.MeRepositoryImpl
import app.services.AdRepository as MeRemoteDataSource
import app.chat.preferences.GachaCampaignRepositoryImpl
import data.assets.AssetsRepositoryImpl
import analytics.AirbridgeTracker
import analytics.AmplitudeTracker
import analytics.FirebaseAnalyticsTracker
import analytics.LokiTracker
import android.content.Context
import android.content.pm.ApplicationInfo
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.room.Room
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.prinovio.loki.R
import com.prinovio.loki.data.core.database.LokiDatabase
import com.prinovio.loki.data.core.network.AdMobApi
import com.prinovio.loki.data.core.network.AlarmsApi
import com.prinovio.loki.data.core.network.AnalyticsApi
import com.prinovio.loki.data.core.network.AssetsApi
import com.prinovio.loki.data.core.network.BannersApi
import com.prinovio.loki.data.core.network.BottomModalsApi
import com.prinovio.loki.data.core.network.CampaignApi
import com.prinovio.loki.data.core.network.CharactersApi
import com.prinovio.loki.data.core.network.ChatApi
import com.prinovio.loki.data.core.network.DefaultProfileImagesApi
import com.prinovio.loki.data.core.network.ElectricsApi
import com.prinovio.loki.data.core.network.EnumsApi
import com.prinovio.loki.data.core.network.EpisodesApi
import com.prinovio.loki.data.core.network.InventoryApi
import com.prinovio.loki.data.core.network.InviteCodesApi
import com.prinovio.loki.data.core.network.IssuesApi
import com.prinovio.loki.data.core.network.Live2dAssetsApi
import com.prinovio.loki.data.core.network.LoginApi
import com.prinovio.loki.data.core.network.LogoutApi
import com.prinovio.loki.data.core.network.MeApi
import com.prinovio.loki.data.core.network.MembershipsApi
import com.prinovio.loki.data.core.network.ModerationApi
import com.prinovio.loki.data.core.network.NotificationsApi
import com.prinovio.loki.data.core.network.PostsApi
import com.prinovio.loki.data.core.network.PropertiesApi
import com.prinovio.loki.data.core.network.PurchasesApi
import com.prinovio.loki.data.core.network.PushTokenApi
import com.prinovio.loki.data.core.network.ReportApi
import com.prinovio.loki.data.core.network.SignUpApi
import com.prinovio.loki.data.core.network.UserCharacterStyleApi
import com.prinovio.loki.domain.account.repository.SessionRepository
import com.prinovio.loki.domain.chat.repository.ChatRepository
import com.prinovio.loki.domain.chat.usecase.ChatRoomUseCaseImpl
import com.prinovio.loki.domain.contents.repository.CharactersRepository
import com.prinovio.loki.domain.core.di.CoroutineScopesModule
import com.prinovio.loki.domain.core.di.DispatchersModule
import com.prinovio.loki.domain.core.di.DispatchersModule_ProvidesIODispatcherFactory
import com.prinovio.loki.domain.core.error.handler.ErrorHandler
import com.prinovio.loki.domain.core.error.handler.ErrorHandlerImpl
import com.prinovio.loki.domain.policy.usecase.PropertiesUseCaseImpl
import com.prinovio.loki.domain.user.repository.MeRepository
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import dagger.internal.Provider as c_2

/**
 * Each instance serves exactly one slot of the component, chosen by index, so the component holds
 * one ServiceProvider per dependency and routes every lookup through the same switch.
 */
class ServiceProvider(val component: ApplicationComponent, val index: Int) : c_2<Any> {
	/**
	 * Returns Any, so callers must cast to the slot's type. Slot 12 reuses a stored database, and
	 * slot 44 returns CharacterStateFactory itself. Every other slot constructs a new object on
	 * each call, so sharing an instance depends on how the component holds this provider.
	 */
	override fun get(): Any {
		when (index) {
			0 -> {
				// The socket listener is resolved and cast before the logger is returned, so
				// building slot 0 also forces the socket manager and its whole chain of
				// dependencies to be created.
				component.socketListener.get() as SocketManager
				return ActivityLifecycleLogger()
			}
			1 ->
				return SocketManager(component.sessionRepository.get() as SessionRepository, component.socketParser.get() as ChatSocketHandler, component.requestBuilder.get() as okhttp3.Request.Builder, component.networkMonitor.get() as NetworkStatusMonitor)
			2 ->
				return SessionRepositoryImpl(component.dataStore.get() as DataStore<Preferences>)
			3 -> {
				val context: Context = component.contextModule.context as Context
				// The DataStore library allows only one active instance per file in a process, so
				// this slot must yield a single shared instance for the "settings" file. A corrupt
				// file is replaced by empty preferences instead of failing reads. The
				// SupervisorJob keeps one failed child from cancelling the IO scope.
				return PreferenceDataStoreFactory.create(
					corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
					scope = CoroutineScope(Dispatchers.IO.plus(SupervisorJob())),
					produceFile = { context.preferencesDataStoreFile("settings") },
				)
			}
			4 ->
				return ChatSocketHandler(component.chatRepository.get() as ChatRepository, component.meRepository.get() as MeRepository, component.charactersRepository.get() as CharactersRepository)
			5 ->
				return ChatRepositoryImpl(GachaRepository(component.chatApi.get() as ChatApi, component.gson.get() as Gson), component.provideCharacterDao(), component.dataStore.get() as DataStore<Preferences>, DispatchersModule_ProvidesIODispatcherFactory.provideIODispatcher())
			6 ->
				return (component.retrofit.get() as Retrofit).create(ChatApi::class.java)
			7 -> {
				val okHttpClient: okhttp3.Call.Factory = component.callFactory.get() as okhttp3.Call.Factory
				// This Gson is separate from the plain one in slot 11. Its snake-case policy maps
				// a JSON key such as user_id to a field named userId, so API models must follow
				// that naming.
				val retrofitProvider: GsonConverterFactory = GsonConverterFactory.create(GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create())
				// The base address is read from the loki.api.base system property on each build,
				// with a built-in default used when the property is unset.
				return Retrofit.Builder().baseUrl(System.getProperty("loki.api.base", "https://api.app.example")).callFactory(okHttpClient).addConverterFactory(retrofitProvider).build()
			}
			8 -> {
				val sessionManager: SessionManager2 = component.tokenInterceptor.get() as SessionManager2
				val acceptLanguageInterceptor: AcceptLanguageInterceptor = AcceptLanguageInterceptor()
				val requestFactory: RequestFactory = component.userAgentInterceptor.get() as RequestFactory
				val builder: okhttp3.OkHttpClient.Builder = okhttp3.OkHttpClient.Builder()
				// Only read and connect timeouts are raised to 30 seconds; write and call timeouts
				// stay at OkHttp defaults.
				builder.readTimeout(30L, TimeUnit.SECONDS)
				builder.connectTimeout(30L, TimeUnit.SECONDS)
				// Application interceptors run in the order they are added: session manager first,
				// then Accept-Language, then the request factory, and the logger last.
				builder.interceptors().add(sessionManager)
				builder.interceptors().add(acceptLanguageInterceptor)
				builder.interceptors().add(requestFactory)
				val retryInterceptor: HttpLoggingInterceptor = HttpLoggingInterceptor()
				val context: Context = component.contextModule.context as Context
				// Body logging depends on the debuggable flag of the installed app. When that bit
				// is set, flags and FLAG_DEBUGGABLE are non-zero and Level.BODY is chosen;
				// otherwise logging is NONE.
				retryInterceptor.level = if ((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
				// The logger is added last, so when logging is on it records requests with the
				// headers already set by the three interceptors before it.
				builder.interceptors().add(retryInterceptor)
				return builder.build()
			}
			9 -> {
				val context: Context = component.contextModule.context as Context
				// Loads the companion before the constructor runs
				CharactersServices.Companion
				// The session manager needs the session repository from slot 2, while slot 8
				// places it as the first interceptor, so token handling sits inside every Retrofit
				// call.
				return SessionManager2(CharactersServices(context.contentResolver), component.sessionRepository.get() as SessionRepository, DispatchersModule_ProvidesIODispatcherFactory.provideIODispatcher())
			}
			10 ->
				return RequestFactory(component.contextModule.context as Context)
			11 ->
				return Gson()
			12 -> {
				val context2: Context = component.contextModule.context as Context
				// The database is a process-wide singleton kept in LokiDatabase.instance. The
				// first call builds and stores it, and later calls return the stored instance
				// without touching Room.
				var db = LokiDatabase.instance
				if (db == null) {
					val newBuilder = Room.databaseBuilder(context2, LokiDatabase::class.java, "loki-database")
					// Room opens an existing database only along a registered migration path and
					// no destructive fallback is configured, so every new schema version needs its
					// migration added to this list.
					newBuilder.addMigrations(DatabaseMigrations.migration1, DatabaseMigrations.migration2, DatabaseMigrations.migration3, DatabaseMigrations.migration4, DatabaseMigrations.migration5, DatabaseMigrations.migration6, DatabaseMigrations.migration7, DatabaseMigrations.migration8, DatabaseMigrations.migration9, DatabaseMigrations.migration10)
					db = newBuilder.build()
					LokiDatabase.instance = db
				}
				// The non-null assertion holds because db is either the stored instance or the one
				// just assigned above.
				return db!!
			}
			13 ->
				return MeRepositoryImpl(component.dataStore.get() as DataStore<Preferences>, MeRemoteDataSource(component.meApi.get() as MeApi, component.defaultProfileImagesApi.get() as DefaultProfileImagesApi, component.gson.get() as Gson))
			14 ->
				return (component.retrofit.get() as Retrofit).create(MeApi::class.java)
			15 ->
				return (component.retrofit.get() as Retrofit).create(DefaultProfileImagesApi::class.java)
			16 -> {
				CharactersServices.Companion
				// The same CharactersServices type is constructed here from the characters and
				// Live2d asset APIs plus Gson, unlike slot 9, which passes a content resolver.
				return CharactersRepositoryImpl(CharactersServices(component.charactersApi.get() as CharactersApi, component.live2dAssetsApi.get() as Live2dAssetsApi, component.gson.get() as Gson))
			}
			17 ->
				return (component.retrofit.get() as Retrofit).create(CharactersApi::class.java)
			18 ->
				return (component.retrofit.get() as Retrofit).create(Live2dAssetsApi::class.java)
			19 ->
				return okhttp3.Request.Builder()
			20 -> {
				val context: Context = component.contextModule.context as Context
				return NetworkStatusMonitor(context)
			}
			21 ->
				return MeRepositoryHolder(component.meRepository.get() as MeRepository)
			22 -> {
				val context: Context = component.contextModule.context as Context
				// The tracking session combines a context holder, the application scope from slot
				// 23 and four trackers. Three of the trackers take the context; LokiTracker takes
				// the analytics API and Gson.
				return TrackingSession(AppContextHolder(context, 1), component.applicationScope.get() as CoroutineScope, FirebaseAnalyticsTracker(component.contextModule.context as Context), LokiTracker(component.analyticsApi.get() as AnalyticsApi, component.gson.get() as Gson), AirbridgeTracker(component.contextModule.context as Context), AmplitudeTracker(component.contextModule.context as Context))
			}
			23 -> {
				DispatchersModule.INSTANCE
				val defaultDispatcher = Dispatchers.Default
				CoroutineScopesModule.INSTANCE
				// SupervisorJob on the Default dispatcher lets one failed coroutine end without
				// cancelling its siblings. The two INSTANCE reads only touch those module objects
				// and add nothing to the scope.
				return CoroutineScope(SupervisorJob().plus(defaultDispatcher))
			}
			24 ->
				return (component.retrofit.get() as Retrofit).create(AnalyticsApi::class.java)
			25 ->
				return AssistedServiceFactory(this)
			26 ->
				return AssetsRepositoryImpl(component.database.get() as LokiDatabase, component.assetsApi.get() as AssetsApi)
			27 ->
				return (component.retrofit.get() as Retrofit).create(AssetsApi::class.java)
			28 ->
				return NotificationHost(component.contextModule.context as Context)
			29 -> {
				return AppStateStore()
			}
			30 -> {
				val context: Context = component.contextModule.context as Context
				// The purchases repository and the memberships services below both receive the
				// error handler from slot 32, and each resolution builds a new ErrorHandlerImpl.
				val purchasesRepository = PurchasesRepositoryImpl(component.purchasesApi.get() as PurchasesApi, component.errorHandler.get() as ErrorHandler)
				CharactersServices.Companion
				// BillingManager takes the context first, then the purchases repository, then a
				// CharactersServices built over the memberships API.
				return BillingManager(context, purchasesRepository, CharactersServices(component.membershipsApi.get() as MembershipsApi, component.errorHandler.get() as ErrorHandler))
			}
			31 ->
				return (component.retrofit.get() as Retrofit).create(PurchasesApi::class.java)
			32 ->
				return ErrorHandlerImpl()
			33 ->
				return (component.retrofit.get() as Retrofit).create(MembershipsApi::class.java)
			34 ->
				return (component.retrofit.get() as Retrofit).create(AlarmsApi::class.java)
			35 ->
				return (component.retrofit.get() as Retrofit).create(BottomModalsApi::class.java)
			// The properties use case wraps a repository over the properties API and reports
			// failures through the error handler.
			36 ->
				return PropertiesUseCaseImpl(PropertiesRepositoryImpl(component.propertiesApi.get() as PropertiesApi), component.errorHandler.get() as ErrorHandler)
			37 ->
				return (component.retrofit.get() as Retrofit).create(PropertiesApi::class.java)
			38 ->
				return (component.retrofit.get() as Retrofit).create(ReportApi::class.java)
			39 ->
				return ChatRoomUseCaseImpl(ChatRoomRepositoryImpl(component.chatDependencies.get() as ChatDependencies, component.dataStore.get() as DataStore<Preferences>, (component.database.get() as LokiDatabase).chatRoomDao(), component.provideCharacterDao()), component.errorHandler.get() as ErrorHandler)
			40 ->
				return ChatDependencies(component.chatApi.get() as ChatApi, component.gson.get() as Gson)
			41 ->
				return (component.retrofit.get() as Retrofit).create(EnumsApi::class.java)
			42 ->
				return (component.retrofit.get() as Retrofit).create(PostsApi::class.java)
			43 ->
				return (component.retrofit.get() as Retrofit).create(InventoryApi::class.java)
			44 ->
				return CharacterStateFactory
			45 ->
				return (component.retrofit.get() as Retrofit).create(BannersApi::class.java)
			46 ->
				return (component.retrofit.get() as Retrofit).create(AdMobApi::class.java)
			47 ->
				return RewardAdManager(component.contextModule.context as Context)
			48 ->
				return (component.retrofit.get() as Retrofit).create(ElectricsApi::class.java)
			49 ->
				return UiStateCache()
			50 ->
				return (component.retrofit.get() as Retrofit).create(EpisodesApi::class.java)
			51 -> {
				val appModule = component.appModule
				// The formatter only needs the context; the app module read on the line above is
				// not passed to it.
				return RelativeTimeFormatter(component.contextModule.context as Context)
			}
			52 ->
				return GachaListUpdater()
			53 ->
				return GachaCampaignRepositoryImpl(component.createCampaignRepository())
			54 ->
				return (component.retrofit.get() as Retrofit).create(CampaignApi::class.java)
			55 ->
				return UserCharacterStyleRepositoryImpl(component.userCharacterStyleApi.get() as UserCharacterStyleApi)
			56 ->
				return (component.retrofit.get() as Retrofit).create(UserCharacterStyleApi::class.java)
			57 ->
				return EventRelay()
			58 ->
				return NoticeEventQueue()
			59 ->
				return (component.retrofit.get() as Retrofit).create(InviteCodesApi::class.java)
			60 ->
				return (component.retrofit.get() as Retrofit).create(LoginApi::class.java)
			61 ->
				return (component.retrofit.get() as Retrofit).create(PushTokenApi::class.java)
			62 ->
				return FirebaseSignInHelper()
			63 ->
				return (component.retrofit.get() as Retrofit).create(LogoutApi::class.java)
			64 -> {
				val context: Context = component.contextModule.context as Context
				// Only this holder reaches the caller; the string and the state flow created below
				// are not attached to it.
				val holder = LoadingStateHolder()
				// The label is read but not kept
				context.getString(R.string.lbl_loading_card)
				kotlinx.coroutines.flow.MutableStateFlow<Any?>(null)
				return holder
			}
			65 ->
				return (component.retrofit.get() as Retrofit).create(ModerationApi::class.java)
			66 -> {
				val appModule2 = component.appModule
				return InputValidator()
			}
			67 ->
				return NotificationRepositoryImpl(component.notificationsApi.get() as NotificationsApi)
			68 ->
				return (component.retrofit.get() as Retrofit).create(NotificationsApi::class.java)
			69 ->
				return (component.retrofit.get() as Retrofit).create(IssuesApi::class.java)
			// This is the highest valid slot; any larger or negative index reaches the else branch
			// and throws an AssertionError whose message is the index.
			70 ->
				return (component.retrofit.get() as Retrofit).create(SignUpApi::class.java)
			else -> throw AssertionError(index)
		}
	}
}
