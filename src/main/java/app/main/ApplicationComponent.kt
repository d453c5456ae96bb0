/*
 * Holds the application-wide object graph. A context holder and a tagged value come in through the
 * constructor, and init binds 71 provider fields to integer binding indices 0 to 70 through
 * switching providers that are handed this component. Plain methods and the companion's static
 * factories then assemble preferences, data sources, repositories and use cases from shared
 * dependencies read out of those fields, such as Gson, the error handler and the APIs.
 * ViewModelComponent reaches into the same fields and helper methods, so renaming or retyping one
 * here breaks its factories too.
 */
package app.main

import app.alarm.AlarmController
import android.content.Context
import factory.ApiRepositoryFactory
import app.modals.BottomModalsApiHolder as BottomModalsRemoteSource
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.prinovio.loki.data.core.database.LokiDatabase
import com.prinovio.loki.data.core.network.AdMobApi
import com.prinovio.loki.data.core.network.BottomModalsApi
import com.prinovio.loki.data.core.network.CampaignApi
import com.prinovio.loki.data.core.network.CharactersApi
import com.prinovio.loki.data.core.network.IssuesApi
import com.prinovio.loki.data.core.network.MeApi
import com.prinovio.loki.data.core.network.PostCommentsApi
import com.prinovio.loki.data.core.network.ReportApi
import com.prinovio.loki.domain.assets.repository.AssetsRepository
import com.prinovio.loki.domain.assets.usecase.AssetsUseCaseImpl
import com.prinovio.loki.domain.contents.repository.CharactersRepository
import com.prinovio.loki.domain.contents.usecase.BottomModalsUseCaseImpl
import com.prinovio.loki.domain.contents.usecase.CharacterProfileUseCaseImpl
import com.prinovio.loki.domain.contents.usecase.CharactersUseCaseImpl
import com.prinovio.loki.domain.core.di.DispatchersModule_ProvidesIODispatcherFactory
import com.prinovio.loki.domain.core.error.handler.ErrorHandler
import com.prinovio.loki.feature.core.preference.AlarmPreference
import com.prinovio.loki.feature.core.preference.AppPreference
import com.prinovio.loki.feature.core.preference.TtsPreference
import componentbuilders.RetainedBuilderEntryPoint
import componentbuilders.ServiceBuilderEntryPoint
import app.chat.db.CharacterDao as ChatPersonaDao
import entrypoints.AppEntryPoint
import dagger.hilt.internal.GeneratedComponent
import holders.ValueHolder
import inject.CachedProviders
import inject.InstanceProvider
import inject.NullChecks
import inject.SingleCheckProvider
import pairs.PairSource
import providerutil.ProviderUtils
import app.auth2.FcmTokenProvider as FirebaseMessagingSource
import repositories.BottomModalsRepositoryImpl
import repositories.CharactersDataSource
import repositories.PostCommentsRepositoryImpl
import repositories.ThreePartRepository
import retrofit2.Retrofit
import tagged.TaggedValue

/**
 * Root component for the app. It implements the Hilt entry points it lists and passes itself to
 * RetainedComponentBuilder. contextModule must hold an Android Context, because every method that
 * needs one casts its value and throws when the value is missing.
 */
class ApplicationComponent(
    @JvmField val contextModule: ValueHolder,
    @JvmField val appModule: TaggedValue,
) : AppComponent,
    AppEntryPoint,
    RetainedBuilderEntryPoint,
    ServiceBuilderEntryPoint,
    GeneratedComponent {

    /**
     * Points at this instance. It is declared before init, so Kotlin assigns it before the
     * providers below receive this.
     */
    @JvmField
    val self: ApplicationComponent = this

    /**
     * Every field below is assigned exactly once in init. Each providerN field is bound to index
     * N, and each named field has its own index: gsonProvider is bound to 11 and
     * errorHandlerProvider to 32. Together the 71 fields cover each index from 0 to 70 once, so a
     * new binding needs an unused index and an assignment in init.
     */
    @JvmField val dataStoreProvider: InstanceProvider
    @JvmField val sessionRepositoryProvider: InstanceProvider
    @JvmField val provider9: InstanceProvider
    @JvmField val provider10: InstanceProvider
    @JvmField val provider8: InstanceProvider
    /**
     * Retrofit at index 7. createPostCommentsRepository builds an API from it directly instead of
     * reading an API provider field.
     */
    @JvmField val retrofitProvider: InstanceProvider
    @JvmField val provider6: InstanceProvider
    @JvmField val gsonProvider: InstanceProvider
    @JvmField val databaseProvider: InstanceProvider
    @JvmField val chatRepositoryProvider: InstanceProvider
    @JvmField val meApiProvider: InstanceProvider
    @JvmField val defaultProfileImagesApiProvider: InstanceProvider
    @JvmField val meRepositoryProvider: InstanceProvider
    @JvmField val charactersApiProvider: InstanceProvider
    @JvmField val provider18: InstanceProvider
    @JvmField val charactersRepositoryProvider: InstanceProvider
    @JvmField val provider4: InstanceProvider
    @JvmField val provider19: InstanceProvider
    @JvmField val provider20: InstanceProvider
    @JvmField val provider1: InstanceProvider
    @JvmField val provider0: InstanceProvider
    @JvmField val provider21: InstanceProvider
    @JvmField val provider23: InstanceProvider
    @JvmField val provider24: InstanceProvider
    @JvmField val provider22: InstanceProvider
    @JvmField val provider27: InstanceProvider
    @JvmField val assetsRepositoryProvider: InstanceProvider
    @JvmField val provider25: InstanceProvider
    @JvmField val provider28: InstanceProvider
    @JvmField val provider29: InstanceProvider
    @JvmField val provider31: InstanceProvider
    /**
     * Index 32. Most factories in both components pass the handler it yields to their use case.
     */
    @JvmField val errorHandlerProvider: InstanceProvider
    @JvmField val provider33: InstanceProvider
    @JvmField val provider30: InstanceProvider
    @JvmField val provider34: InstanceProvider
    @JvmField val bottomModalsApiProvider: InstanceProvider
    @JvmField val provider37: InstanceProvider
    @JvmField val provider36: InstanceProvider
    @JvmField val reportApiProvider: InstanceProvider
    @JvmField val personaSourceProvider: InstanceProvider
    @JvmField val provider39: InstanceProvider
    @JvmField val enumsApiProvider: InstanceProvider
    @JvmField val postsApiProvider: InstanceProvider
    @JvmField val inventoryApiProvider: InstanceProvider
    @JvmField val provider44: InstanceProvider
    @JvmField val bannersApiProvider: InstanceProvider
    @JvmField val adMobApiProvider: InstanceProvider
    @JvmField val provider47: InstanceProvider
    @JvmField val provider48: InstanceProvider
    @JvmField val provider49: InstanceProvider
    @JvmField val episodesApiProvider: InstanceProvider
    @JvmField val provider51: InstanceProvider
    @JvmField val provider52: InstanceProvider
    @JvmField val campaignApiProvider: InstanceProvider
    @JvmField val gachaCampaignRepositoryProvider: InstanceProvider
    @JvmField val provider56: InstanceProvider
    @JvmField val provider55: InstanceProvider
    @JvmField val provider57: InstanceProvider
    @JvmField val provider58: InstanceProvider
    @JvmField val inviteCodesApiProvider: InstanceProvider
    @JvmField val provider60: InstanceProvider
    @JvmField val pushTokenApiProvider: InstanceProvider
    @JvmField val provider62: InstanceProvider
    @JvmField val provider63: InstanceProvider
    @JvmField val provider64: InstanceProvider
    @JvmField val moderationApiProvider: InstanceProvider
    @JvmField val provider66: InstanceProvider
    @JvmField val provider68: InstanceProvider
    @JvmField val provider67: InstanceProvider
    @JvmField val issuesApiProvider: InstanceProvider
    @JvmField val provider70: InstanceProvider

    /**
     * The assignment order here differs from the index order, and each provider receives this
     * before construction ends. A field assigned further down is still null while earlier lines
     * run. No provider may be asked for a value inside this block; the first get calls have to
     * wait until the constructor returns.
     */
    init {
        dataStoreProvider = ProviderUtils.cachedSwitching(this, 3)
        sessionRepositoryProvider = ProviderUtils.cachedSwitching(this, 2)
        provider9 = ProviderUtils.cachedSwitching(this, 9)
        provider10 = ProviderUtils.cachedSwitching(this, 10)
        provider8 = ProviderUtils.cachedSwitching(this, 8)
        retrofitProvider = ProviderUtils.cachedSwitching(this, 7)
        provider6 = ProviderUtils.cachedSwitching(this, 6)
        gsonProvider = ProviderUtils.cachedSwitching(this, 11)
        databaseProvider = ProviderUtils.cachedSwitching(this, 12)
        chatRepositoryProvider = ProviderUtils.cachedSwitching(this, 5)
        meApiProvider = ProviderUtils.cachedSwitching(this, 14)
        defaultProfileImagesApiProvider = ProviderUtils.cachedSwitching(this, 15)
        meRepositoryProvider = ProviderUtils.cachedSwitching(this, 13)
        charactersApiProvider = ProviderUtils.cachedSwitching(this, 17)
        provider18 = ProviderUtils.cachedSwitching(this, 18)
        // Index 16 uses CachedProviders.of around a SingletonSwitchingProvider instead of
        // cachedSwitching. Indices 21, 26, 36 and 55 are wrapped the same way, and index 25 gets
        // its own wrapper below.
        charactersRepositoryProvider = CachedProviders.of(SingletonSwitchingProvider(this, 16))
        provider4 = ProviderUtils.cachedSwitching(this, 4)
        provider19 = ProviderUtils.cachedSwitching(this, 19)
        provider20 = ProviderUtils.cachedSwitching(this, 20)
        provider1 = ProviderUtils.cachedSwitching(this, 1)
        provider0 = ProviderUtils.cachedSwitching(this, 0)
        provider21 = CachedProviders.of(SingletonSwitchingProvider(this, 21))
        provider23 = ProviderUtils.cachedSwitching(this, 23)
        provider24 = ProviderUtils.cachedSwitching(this, 24)
        provider22 = ProviderUtils.cachedSwitching(this, 22)
        provider27 = ProviderUtils.cachedSwitching(this, 27)
        assetsRepositoryProvider = CachedProviders.of(SingletonSwitchingProvider(this, 26))
        // Provider that starts unset and delegates to the switching provider
        val switchingProvider = SingletonSwitchingProvider(this, 25)
        // Index 25 is wrapped by hand. The holder's instance starts as SingleCheckProvider.UNSET,
        // and its provider field points at the switching provider for index 25. Both are set
        // before the holder is stored in provider25.
        val singleCheck = SingleCheckProvider()
        singleCheck.instance = SingleCheckProvider.UNSET
        singleCheck.provider = switchingProvider
        provider25 = singleCheck
        provider28 = ProviderUtils.cachedSwitching(this, 28)
        provider29 = ProviderUtils.cachedSwitching(this, 29)
        provider31 = ProviderUtils.cachedSwitching(this, 31)
        errorHandlerProvider = ProviderUtils.cachedSwitching(this, 32)
        provider33 = ProviderUtils.cachedSwitching(this, 33)
        provider30 = ProviderUtils.cachedSwitching(this, 30)
        provider34 = ProviderUtils.cachedSwitching(this, 34)
        bottomModalsApiProvider = ProviderUtils.cachedSwitching(this, 35)
        provider37 = ProviderUtils.cachedSwitching(this, 37)
        provider36 = CachedProviders.of(SingletonSwitchingProvider(this, 36))
        reportApiProvider = ProviderUtils.cachedSwitching(this, 38)
        personaSourceProvider = ProviderUtils.cachedSwitching(this, 40)
        provider39 = ProviderUtils.cachedSwitching(this, 39)
        enumsApiProvider = ProviderUtils.cachedSwitching(this, 41)
        postsApiProvider = ProviderUtils.cachedSwitching(this, 42)
        inventoryApiProvider = ProviderUtils.cachedSwitching(this, 43)
        provider44 = ProviderUtils.cachedSwitching(this, 44)
        bannersApiProvider = ProviderUtils.cachedSwitching(this, 45)
        adMobApiProvider = ProviderUtils.cachedSwitching(this, 46)
        provider47 = ProviderUtils.cachedSwitching(this, 47)
        provider48 = ProviderUtils.cachedSwitching(this, 48)
        provider49 = ProviderUtils.cachedSwitching(this, 49)
        episodesApiProvider = ProviderUtils.cachedSwitching(this, 50)
        provider51 = ProviderUtils.cachedSwitching(this, 51)
        provider52 = ProviderUtils.cachedSwitching(this, 52)
        campaignApiProvider = ProviderUtils.cachedSwitching(this, 54)
        gachaCampaignRepositoryProvider = ProviderUtils.cachedSwitching(this, 53)
        provider56 = ProviderUtils.cachedSwitching(this, 56)
        provider55 = CachedProviders.of(SingletonSwitchingProvider(this, 55))
        provider57 = ProviderUtils.cachedSwitching(this, 57)
        provider58 = ProviderUtils.cachedSwitching(this, 58)
        inviteCodesApiProvider = ProviderUtils.cachedSwitching(this, 59)
        provider60 = ProviderUtils.cachedSwitching(this, 60)
        pushTokenApiProvider = ProviderUtils.cachedSwitching(this, 61)
        provider62 = ProviderUtils.cachedSwitching(this, 62)
        provider63 = ProviderUtils.cachedSwitching(this, 63)
        provider64 = ProviderUtils.cachedSwitching(this, 64)
        moderationApiProvider = ProviderUtils.cachedSwitching(this, 65)
        provider66 = ProviderUtils.cachedSwitching(this, 66)
        provider68 = ProviderUtils.cachedSwitching(this, 68)
        provider67 = ProviderUtils.cachedSwitching(this, 67)
        issuesApiProvider = ProviderUtils.cachedSwitching(this, 69)
        provider70 = ProviderUtils.cachedSwitching(this, 70)
    }

    /**
     * Builds a new AlarmController on each call. It uses the context, a freshly built
     * AlarmPreference and TtsPreference, and the Gson from index 11. The cast of
     * contextModule.value throws when the holder has no Context, so no controller is returned
     * without one.
     */
    fun alarmController(): AlarmController {
        val context = contextModule.value as Context
        NullChecks.requireNonNull(context)
        val preference = alarmPreference()
        val ttsPreference = ttsPreference()
        val gson = gsonProvider.get() as Gson
        return AlarmController(context, preference, ttsPreference, gson)
    }

    /**
     * Returns a new AlarmPreference on each call, over the same app context that alarmController
     * passes along.
     */
    fun alarmPreference(): AlarmPreference {
        val context = contextModule.value as Context
        NullChecks.requireNonNull(context)
        return AlarmPreference(context)
    }

    /**
     * Returns a new CharactersDataSource on each call, around an ApiRepositoryFactory built from
     * the characters API (index 17), the report API (index 38) and Gson (index 11).
     * createCharacterProfileUseCase and ViewModelComponent's createPostUseCase each get their own
     * data source this way.
     */
    fun charactersDataSource(): CharactersDataSource {
        return CharactersDataSource(
            ApiRepositoryFactory(
                charactersApiProvider.get() as CharactersApi,
                reportApiProvider.get() as ReportApi,
                gsonProvider.get() as Gson,
            ),
        )
    }

    /**
     * Reads the character DAO from the database at index 12 and rejects a null result through
     * NullChecks, so createChatPersonaUseCase gets a DAO or an exception.
     */
    fun personaDao(): ChatPersonaDao {
        val database = databaseProvider.get() as LokiDatabase
        val dao = database.characterDao()
        NullChecks.requireNonNull(dao)
        return dao
    }

    /**
     * Puts the campaign API (index 54) in first and the me API (index 14) in second of a new
     * PairSource. createGachaTransactionUseCase wraps this pair with Gson, so swapping the two
     * assignments would hand the APIs over in the other slots.
     */
    fun gachaApiSource(): PairSource {
        val campaignApi = campaignApiProvider.get() as CampaignApi
        val meApi = meApiProvider.get() as MeApi
        val source = PairSource()
        source.first = campaignApi
        source.second = meApi
        return source
    }

    /**
     * Returns a new TtsPreference on each call, over the app context and Gson. alarmController
     * uses it for its second preference.
     */
    fun ttsPreference(): TtsPreference {
        val context = contextModule.value as Context
        NullChecks.requireNonNull(context)
        val gson = gsonProvider.get() as Gson
        return TtsPreference(context, gson)
    }

    /** The builder of the activity-retained part of the graph, for Hilt's activity component manager. */
    override fun retainedComponentBuilder(): dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder =
        RetainedComponentBuilder(this)

    /**
     * Static factories that take the component as an argument and build a new object on each call
     * from its provider fields. JvmStatic makes them plain static methods when called from Java.
     */
    companion object {
        // Passes the error handler, Gson and the AdMob API, in that order. createReferralUseCase
        // builds the same ThreePartRepository class from a different trio, so the argument order
        // belongs to each call site.
        @JvmStatic
        fun createAdMobRepository(component: ApplicationComponent): ThreePartRepository {
            return ThreePartRepository(
                component.errorHandlerProvider.get() as ErrorHandler,
                component.gsonProvider.get() as Gson,
                component.adMobApiProvider.get() as AdMobApi,
            )
        }

        // Follows the same context rule as alarmPreference: a missing Context throws instead of
        // yielding a preference.
        @JvmStatic
        fun createAppPreference(component: ApplicationComponent): AppPreference {
            val context = component.contextModule.value as Context
            NullChecks.requireNonNull(context)
            return AppPreference(context)
        }

        // Wraps the assets repository from index 26, one of the indices built through
        // CachedProviders.of.
        @JvmStatic
        fun createAssetsUseCase(component: ApplicationComponent): AssetsUseCaseImpl {
            return AssetsUseCaseImpl(component.assetsRepositoryProvider.get() as AssetsRepository)
        }

        // Builds a new BottomModalsRepositoryImpl over the bottom modals API (index 35) for each
        // use case. Only the API and the error handler come from provider fields.
        @JvmStatic
        fun createBottomModalsUseCase(component: ApplicationComponent): BottomModalsUseCaseImpl {
            return BottomModalsUseCaseImpl(
                BottomModalsRepositoryImpl(component.bottomModalsApiProvider.get() as BottomModalsApi),
                component.errorHandlerProvider.get() as ErrorHandler,
            )
        }

        // Combines a fresh charactersDataSource, the error handler and the IO dispatcher. The
        // dispatcher comes from a direct call to DispatchersModule's factory, not from a field.
        @JvmStatic
        fun createCharacterProfileUseCase(component: ApplicationComponent): CharacterProfileUseCaseImpl {
            return CharacterProfileUseCaseImpl(
                component.charactersDataSource(),
                component.errorHandlerProvider.get() as ErrorHandler,
                DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher(),
            )
        }

        // Unlike createCharacterProfileUseCase, this takes the characters repository from index 16
        // instead of building a data source.
        @JvmStatic
        fun createCharactersUseCase(component: ApplicationComponent): CharactersUseCaseImpl {
            return CharactersUseCaseImpl(
                component.charactersRepositoryProvider.get() as CharactersRepository,
                component.errorHandlerProvider.get() as ErrorHandler,
                DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher(),
            )
        }

        // Builds the post comments API from the Retrofit at index 7 through
        // ProviderUtils.createApi on every call, instead of reading an API provider field. It then
        // pairs that API with the issues API from index 69.
        @JvmStatic
        fun createPostCommentsRepository(component: ApplicationComponent): PostCommentsRepositoryImpl {
            return PostCommentsRepositoryImpl(
                    ProviderUtils.createApi(
                        component.retrofitProvider.get() as Retrofit,
                        "retrofit",
                        PostCommentsApi::class.java,
                        "create(...)",
                    ) as PostCommentsApi,
                    component.issuesApiProvider.get() as IssuesApi,
            )
        }

        // Takes the default FirebaseMessaging instance while holding the FirebaseMessaging class
        // lock, then wraps it in the token provider. Each call returns a new wrapper.
        @JvmStatic
        fun createMessagingRepository(component: ApplicationComponent): FirebaseMessagingSource {
            val messagingState = FirebaseMessaging.INSTANCE_ID_SCOPE
            val instance = synchronized(FirebaseMessaging::class.java) {
                FirebaseMessaging.getInstance()
            }
            val messagingSource = FirebaseMessagingSource(instance)
            return messagingSource
        }
    }
}
