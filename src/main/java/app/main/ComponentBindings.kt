package app.main

import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.ListenableWorker
import app.chat.db.CharacterDao
import com.prinovio.loki.data.core.database.LokiDatabase
import com.prinovio.loki.domain.core.error.handler.ErrorHandler
import dagger.internal.Provider
import inject.InstanceProvider
import app.alarm.AlarmController

/*
 * The objects of the application component by the names that the providers and the view model
 * component ask for them. Each name reads the provider field that ApplicationComponent's init gives
 * the same index of ServiceProvider, so a name and its field always share one instance.
 */

@Suppress("UNCHECKED_CAST")
private fun <T> InstanceProvider.typed(): Provider<T> = this as Provider<T>

/** Index 0: the activity lifecycle logger. */
val ApplicationComponent.activityLifecycleLogger: InstanceProvider get() = provider0

/** Index 1: the chat socket. */
val ApplicationComponent.socketListener: InstanceProvider get() = provider1

/** Index 1: the chat socket, as the application reads it. */
val ApplicationComponent.socketProvider: Provider<app.chat2.SocketManager> get() = provider1.typed()

/** Index 2: the session repository. */
val ApplicationComponent.sessionRepository: InstanceProvider get() = sessionRepositoryProvider

/** Index 3: the preferences data store. */
val ApplicationComponent.dataStore: Provider<androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>>
    get() = dataStoreProvider.typed()

/** Index 4: the parser of socket messages. */
val ApplicationComponent.socketParser: InstanceProvider get() = provider4

/** Index 5: the chat repository. */
val ApplicationComponent.chatRepository: Provider<com.prinovio.loki.domain.chat.repository.ChatRepository>
    get() = chatRepositoryProvider.typed()

/** Index 6: ChatApi. */
val ApplicationComponent.chatApi: InstanceProvider get() = provider6

/** Index 7: Retrofit. */
val ApplicationComponent.retrofit: InstanceProvider get() = retrofitProvider

/** Index 8: the HTTP client that Retrofit calls through. */
val ApplicationComponent.callFactory: InstanceProvider get() = provider8

/** Index 9: the interceptor that adds the session token. */
val ApplicationComponent.tokenInterceptor: InstanceProvider get() = provider9

/** Index 10: the interceptor that adds the user agent. */
val ApplicationComponent.userAgentInterceptor: InstanceProvider get() = provider10

/** Index 11: the plain Gson. */
val ApplicationComponent.gson: InstanceProvider get() = gsonProvider

/** Index 12: the Room database. */
val ApplicationComponent.database: InstanceProvider get() = databaseProvider

/** Index 13: the user repository. */
val ApplicationComponent.meRepository: InstanceProvider get() = meRepositoryProvider

/** Index 14: MeApi. */
val ApplicationComponent.meApi: Provider<com.prinovio.loki.data.core.network.MeApi> get() = meApiProvider.typed()

/** Index 15: DefaultProfileImagesApi. */
val ApplicationComponent.defaultProfileImagesApi: InstanceProvider get() = defaultProfileImagesApiProvider

/** Index 16: the characters repository. */
val ApplicationComponent.charactersRepository: InstanceProvider get() = charactersRepositoryProvider

/** Index 17: CharactersApi. */
val ApplicationComponent.charactersApi: InstanceProvider get() = charactersApiProvider

/** Index 18: Live2dAssetsApi. */
val ApplicationComponent.live2dAssetsApi: InstanceProvider get() = provider18

/** Index 19: the builder of socket requests. */
val ApplicationComponent.requestBuilder: InstanceProvider get() = provider19

/** Index 20: the network status monitor. */
val ApplicationComponent.networkMonitor: InstanceProvider get() = provider20

/** Index 21: the user's id for analytics. */
val ApplicationComponent.userInfoServiceProvider: Provider<app.analytics2.MeRepositoryHolder> get() = provider21.typed()

/** Index 22: the analytics tracker session. */
val ApplicationComponent.analyticsLoggerProvider: Provider<app.analytics2.TrackingSession> get() = provider22.typed()

/** Index 23: the application-wide coroutine scope. */
val ApplicationComponent.applicationScope: InstanceProvider get() = provider23

/** Index 24: AnalyticsApi. */
val ApplicationComponent.analyticsApi: InstanceProvider get() = provider24

/** Index 25: the factory of AssetsDownloadWorker, keyed by the worker's class name. */
val ApplicationComponent.assetsDownloadWorkerFactoryProvider: javax.inject.Provider<WorkerAssistedFactory<out ListenableWorker>>
    get() = javax.inject.Provider {
        @Suppress("UNCHECKED_CAST")
        (provider25.get() as WorkerAssistedFactory<out ListenableWorker>)
    }

/** Index 27: AssetsApi. */
val ApplicationComponent.assetsApi: InstanceProvider get() = provider27

/** Index 28: the notification host. */
val ApplicationComponent.notificationHost: InstanceProvider get() = provider28

/** Index 30: the billing manager. */
val ApplicationComponent.billingRepository: Provider<app.billing2.BillingManager> get() = provider30.typed()

/** Index 31: PurchasesApi. */
val ApplicationComponent.purchasesApi: Provider<com.prinovio.loki.data.core.network.PurchasesApi> get() = provider31.typed()

/** Index 32: the error handler. */
val ApplicationComponent.errorHandler: Provider<ErrorHandler> get() = errorHandlerProvider.typed()

/** Index 33: MembershipsApi. */
val ApplicationComponent.membershipsApi: InstanceProvider get() = provider33

/** Index 34: AlarmsApi. */
val ApplicationComponent.alarmsApi: Provider<com.prinovio.loki.data.core.network.AlarmsApi> get() = provider34.typed()

/** Index 36: the properties use case. */
val ApplicationComponent.propertiesUseCase: Provider<com.prinovio.loki.domain.policy.usecase.PropertiesUseCaseImpl>
    get() = provider36.typed()

/** Index 37: PropertiesApi. */
val ApplicationComponent.propertiesApi: InstanceProvider get() = provider37

/** Index 39: the chat room use case. */
val ApplicationComponent.chatRoomUseCaseImpl: Provider<com.prinovio.loki.domain.chat.usecase.ChatRoomUseCaseImpl>
    get() = provider39.typed()

/** Index 40: ChatApi with the Gson, for the chat room repository. */
val ApplicationComponent.chatDependencies: InstanceProvider get() = personaSourceProvider

/** Index 42: PostsApi. */
val ApplicationComponent.postsApi: Provider<com.prinovio.loki.data.core.network.PostsApi> get() = postsApiProvider.typed()

/** Index 44: the mapper of products to character states. */
val ApplicationComponent.productMapper: Provider<app.gacha.mapping.CharacterStateFactory> get() = provider44.typed()

/** Index 47: the rewarded ad manager. */
val ApplicationComponent.rewardAdManager: InstanceProvider get() = provider47

/** Index 48: ElectricsApi. */
val ApplicationComponent.electricsApi: Provider<com.prinovio.loki.data.core.network.ElectricsApi> get() = provider48.typed()

/** Index 51: the formatter of relative times. */
val ApplicationComponent.relativeTimeFormatter: Provider<app.download.RelativeTimeFormatter> get() = provider51.typed()

/** Index 53: the gacha campaign repository. */
val ApplicationComponent.gachaCampaignRepositoryImpl: Provider<app.chat.preferences.GachaCampaignRepositoryImpl>
    get() = gachaCampaignRepositoryProvider.typed()

/** Index 55: the character style repository. */
val ApplicationComponent.userCharacterStyleRepository:
    Provider<com.prinovio.loki.domain.contents.repository.UserCharacterStyleRepository> get() = provider55.typed()

/** Index 56: UserCharacterStyleApi. */
val ApplicationComponent.userCharacterStyleApi: InstanceProvider get() = provider56

/** Index 60: LoginApi. */
val ApplicationComponent.loginApi: InstanceProvider get() = provider60

/** Index 62: the Firebase sign-in helper. */
val ApplicationComponent.firebaseSignInHelper: Provider<app.auth2.FirebaseSignInHelper> get() = provider62.typed()

/** Index 63: LogoutApi. */
val ApplicationComponent.logoutApi: Provider<com.prinovio.loki.data.core.network.LogoutApi> get() = provider63.typed()

/** Index 66: the validator of user input. */
val ApplicationComponent.inputValidation: Provider<app.download.InputValidator> get() = provider66.typed()

/** Index 67: the notification repository. */
val ApplicationComponent.notificationRepository:
    Provider<com.prinovio.loki.domain.notification.repository.NotificationRepository> get() = provider67.typed()

/** Index 68: NotificationsApi. */
val ApplicationComponent.notificationsApi: InstanceProvider get() = provider68

/** Index 70: SignUpApi. */
val ApplicationComponent.signUpApi: Provider<com.prinovio.loki.data.core.network.SignUpApi> get() = provider70.typed()

/** The character DAO of the database; the database is shared, the DAO is asked for each time. */
fun ApplicationComponent.provideCharacterDao(): CharacterDao {
    val database = databaseProvider.get() as LokiDatabase
    return inject.NullChecks.requireNonNull(database.characterDao())
}

/** The alarm controller (scheduling and cancelling the character alarms); a new one per call. */
fun ApplicationComponent.createNotificationSettings(): AlarmController = alarmController()

/** The alarm preference; a new one per call. */
fun ApplicationComponent.createAlarmPreference(): com.prinovio.loki.feature.core.preference.AlarmPreference = alarmPreference()

/** The TTS preference; a new one per call. */
fun ApplicationComponent.createTtsPreference(): com.prinovio.loki.feature.core.preference.TtsPreference = ttsPreference()

/** Index 28: the notification host, by the name the chat and feed view models use. */
val ApplicationComponent.bannersRepositoryImpl: Provider<app.notification.NotificationHost> get() = provider28.typed()

/** Index 44: the mapper of products to character states, by the name of the character tab. */
val ApplicationComponent.gachaInventoryRepositoryImpl: Provider<app.gacha.mapping.CharacterStateFactory>
    get() = provider44.typed()

/** Index 47: the rewarded ad manager, by the name the chat room and home view models use. */
val ApplicationComponent.gachaTransactionRepository: Provider<app.rewards.RewardAdManager> get() = provider47.typed()

/** Index 52: the gacha list updater, by the name the gacha view models use. */
val ApplicationComponent.dailyBonusRepositoryImpl: Provider<app.gacha.update.GachaListUpdater> get() = provider52.typed()

/** Index 58: the queue of notice dialogs of the home screen. */
val ApplicationComponent.sessionRepositoryImpl: Provider<app.notice.ui.NoticeEventQueue> get() = provider58.typed()

/** Index 20: the network status monitor, by the name the home view model uses. */
val ApplicationComponent.settingsRepositoryImpl: Provider<app.network.connectivity.NetworkStatusMonitor>
    get() = provider20.typed()

/**
 * The push token source on the default FirebaseMessaging instance, for the view models that fetch
 * the token themselves; a new one per call.
 */
fun ApplicationComponent.Companion.createFirebaseMessagingRepository(
    @Suppress("UNUSED_PARAMETER") component: ApplicationComponent,
): app.auth2.FcmTokenProvider =
    app.auth2.FcmTokenProvider(com.google.firebase.messaging.FirebaseMessaging.getInstance())

/** The campaign and user APIs together, for the gacha campaign repository; a new pair per call. */
fun ApplicationComponent.createCampaignRepository(): campaign.CampaignApis =
    campaign.CampaignApis(
        campaignApiProvider.get() as com.prinovio.loki.data.core.network.CampaignApi,
        meApiProvider.get() as com.prinovio.loki.data.core.network.MeApi,
    )
