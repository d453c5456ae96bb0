/*
 * Builds view models and their use cases for one ViewModel scope. The constructor creates 53
 * SwitchingProviders, one per view model, each holding both this component and the application
 * component. getHiltViewModelMap pairs these providers by position with the class names in
 * VIEW_MODEL_NAMES, so Hilt's view model factory can find a provider by class. The companion's
 * static factories build use cases from the application component's provider fields and helper
 * methods, making repositories and small wrappers fresh on each call. None of the factories reads
 * savedStateHandle; all of them go only through appComponent.
 */
package app.main

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import api.Apis
import androidx.lifecycle.SavedStateHandle
import app.chat.data.ChatPersonaRepositoryImpl
import com.google.gson.Gson
import com.prinovio.loki.data.core.network.BannersApi
import com.prinovio.loki.data.core.network.DefaultProfileImagesApi
import com.prinovio.loki.data.core.network.EnumsApi
import com.prinovio.loki.data.core.network.EpisodesApi
import com.prinovio.loki.data.core.network.InventoryApi
import com.prinovio.loki.data.core.network.InviteCodesApi
import com.prinovio.loki.data.core.network.MeApi
import com.prinovio.loki.data.core.network.ModerationApi
import com.prinovio.loki.data.core.network.PostsApi
import com.prinovio.loki.data.core.network.PushTokenApi
import com.prinovio.loki.data.core.network.ReportApi
import com.prinovio.loki.domain.account.repository.SessionRepository
import com.prinovio.loki.domain.account.usecase.SessionUseCaseImpl
import com.prinovio.loki.domain.chat.repository.ChatRepository
import com.prinovio.loki.domain.chat.usecase.ChatPersonaUseCaseImpl
import com.prinovio.loki.domain.chat.usecase.ChatUseCaseImpl
import com.prinovio.loki.domain.contents.usecase.EpisodesUseCaseImpl
import com.prinovio.loki.domain.contents.usecase.PostUseCaseImpl
import com.prinovio.loki.domain.core.di.DispatchersModule_ProvidesIODispatcherFactory
import com.prinovio.loki.domain.core.error.handler.ErrorHandler
import com.prinovio.loki.domain.gacha.repository.GachaCampaignRepository
import com.prinovio.loki.domain.gacha.usecase.GachaCampaignUseCaseImpl
import com.prinovio.loki.domain.gacha.usecase.GachaInventoryUseCaseImpl
import com.prinovio.loki.domain.gacha.usecase.GachaResultRestoreUseCaseImpl
import com.prinovio.loki.domain.gacha.usecase.GachaTransactionUseCaseImpl
import com.prinovio.loki.domain.monetize.usecase.DailyBonusUseCaseImpl
import com.prinovio.loki.domain.policy.usecase.BannerUseCaseImpl
import com.prinovio.loki.domain.policy.usecase.EnumsUseCaseImpl
import com.prinovio.loki.domain.policy.usecase.ModerationUseCaseImpl
import com.prinovio.loki.domain.user.repository.MeRepository
import com.prinovio.loki.domain.user.usecase.BadgeUseCaseImpl
import com.prinovio.loki.domain.user.usecase.MeUseCaseImpl
import com.prinovio.loki.domain.user.usecase.PushTokenUseCaseImpl
import com.prinovio.loki.domain.user.usecase.ReferralUseCaseImpl
import com.prinovio.loki.domain.user.usecase.SettingUseCaseImpl
import rewards.DailyRewardRemote as MeApiRepository
import delegates.SingleSourceRepository
import app.chat.preferences.GachaInventoryRepositoryImpl
import app.chat.preferences.GachaResultRestoreRepositoryImpl
import androidx.lifecycle.ViewModel
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.LazyClassKeyMap
import javax.inject.Provider
import holders.ValueHolder
import indexed.IndexedRepository
import inject.NullChecks
import pairs.GsonPairSource
import pairs.PairSource
import app.network4.ChatDependencies as PersonaSource
import repositories.EnumsRepositoryImpl
import repositories.DailyRewardRepositoryImpl
import repositories.EpisodesRepositoryImpl
import repositories.PostRepositoryImpl
import repositories.PushTokenRepositoryImpl
import repositories.ThreePartRepository
import tagged.TaggedValue
import viewmodels.ViewModelComponentContract

/**
 * Created once per ViewModel scope. appComponent is kept as a field so the factories below can
 * reach app-wide providers and helpers. savedStateHandle is exposed as a field for code that reads
 * it from the component.
 */
class ViewModelComponent(
    @JvmField val appComponent: ApplicationComponent,
    appComponentHolder: AppComponentHolder,
    @JvmField val savedStateHandle: SavedStateHandle,
) : ViewModelComponentContract,
    dagger.hilt.android.components.ViewModelComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    GeneratedComponent {

    /**
     * Indices 0 to 52 are dispatched by SwitchingProvider. Each provider gets both components, so
     * it can reach application-wide and per-ViewModel objects.
     */
    @JvmField val provider0 = SwitchingProvider(appComponent, this, 0)
    /**
     * Unlike ApplicationComponent's fields, these are plain SwitchingProvider instances with no
     * CachedProviders or SingleCheckProvider wrapper. The index each one receives matches the
     * position of its class name in VIEW_MODEL_NAMES.
     */
    @JvmField val provider1 = SwitchingProvider(appComponent, this, 1)
    @JvmField val provider2 = SwitchingProvider(appComponent, this, 2)
    @JvmField val provider3 = SwitchingProvider(appComponent, this, 3)
    @JvmField val provider4 = SwitchingProvider(appComponent, this, 4)
    @JvmField val provider5 = SwitchingProvider(appComponent, this, 5)
    @JvmField val provider6 = SwitchingProvider(appComponent, this, 6)
    @JvmField val provider7 = SwitchingProvider(appComponent, this, 7)
    @JvmField val provider8 = SwitchingProvider(appComponent, this, 8)
    @JvmField val provider9 = SwitchingProvider(appComponent, this, 9)
    @JvmField val provider10 = SwitchingProvider(appComponent, this, 10)
    @JvmField val provider11 = SwitchingProvider(appComponent, this, 11)
    @JvmField val provider12 = SwitchingProvider(appComponent, this, 12)
    @JvmField val provider13 = SwitchingProvider(appComponent, this, 13)
    @JvmField val provider14 = SwitchingProvider(appComponent, this, 14)
    @JvmField val provider15 = SwitchingProvider(appComponent, this, 15)
    @JvmField val provider16 = SwitchingProvider(appComponent, this, 16)
    @JvmField val provider17 = SwitchingProvider(appComponent, this, 17)
    @JvmField val provider18 = SwitchingProvider(appComponent, this, 18)
    @JvmField val provider19 = SwitchingProvider(appComponent, this, 19)
    @JvmField val provider20 = SwitchingProvider(appComponent, this, 20)
    @JvmField val provider21 = SwitchingProvider(appComponent, this, 21)
    @JvmField val provider22 = SwitchingProvider(appComponent, this, 22)
    @JvmField val provider23 = SwitchingProvider(appComponent, this, 23)
    @JvmField val provider24 = SwitchingProvider(appComponent, this, 24)
    @JvmField val provider25 = SwitchingProvider(appComponent, this, 25)
    @JvmField val provider26 = SwitchingProvider(appComponent, this, 26)
    @JvmField val provider27 = SwitchingProvider(appComponent, this, 27)
    @JvmField val provider28 = SwitchingProvider(appComponent, this, 28)
    @JvmField val provider29 = SwitchingProvider(appComponent, this, 29)
    @JvmField val provider30 = SwitchingProvider(appComponent, this, 30)
    @JvmField val provider31 = SwitchingProvider(appComponent, this, 31)
    @JvmField val provider32 = SwitchingProvider(appComponent, this, 32)
    @JvmField val provider33 = SwitchingProvider(appComponent, this, 33)
    @JvmField val provider34 = SwitchingProvider(appComponent, this, 34)
    @JvmField val provider35 = SwitchingProvider(appComponent, this, 35)
    @JvmField val provider36 = SwitchingProvider(appComponent, this, 36)
    @JvmField val provider37 = SwitchingProvider(appComponent, this, 37)
    @JvmField val provider38 = SwitchingProvider(appComponent, this, 38)
    @JvmField val provider39 = SwitchingProvider(appComponent, this, 39)
    @JvmField val provider40 = SwitchingProvider(appComponent, this, 40)
    @JvmField val provider41 = SwitchingProvider(appComponent, this, 41)
    @JvmField val provider42 = SwitchingProvider(appComponent, this, 42)
    @JvmField val provider43 = SwitchingProvider(appComponent, this, 43)
    @JvmField val provider44 = SwitchingProvider(appComponent, this, 44)
    @JvmField val provider45 = SwitchingProvider(appComponent, this, 45)
    @JvmField val provider46 = SwitchingProvider(appComponent, this, 46)
    @JvmField val provider47 = SwitchingProvider(appComponent, this, 47)
    @JvmField val provider48 = SwitchingProvider(appComponent, this, 48)
    @JvmField val provider49 = SwitchingProvider(appComponent, this, 49)
    @JvmField val provider50 = SwitchingProvider(appComponent, this, 50)
    @JvmField val provider51 = SwitchingProvider(appComponent, this, 51)
    /**
     * provider52 is the last index. A new view model needs three things: a provider here, an entry
     * at the end of viewModelProviders, and a name at the same position in VIEW_MODEL_NAMES.
     */
    @JvmField val provider52 = SwitchingProvider(appComponent, this, 52)

    /** The providers of the view models, in the order of [VIEW_MODEL_NAMES]. */
    private val viewModelProviders: List<SwitchingProvider> = listOf(
            provider0,
            provider1,
            provider2,
            provider3,
            provider4,
            provider5,
            provider6,
            provider7,
            provider8,
            provider9,
            provider10,
            provider11,
            provider12,
            provider13,
            provider14,
            provider15,
            provider16,
            provider17,
            provider18,
            provider19,
            provider20,
            provider21,
            provider22,
            provider23,
            provider24,
            provider25,
            provider26,
            provider27,
            provider28,
            provider29,
            provider30,
            provider31,
            provider32,
            provider33,
            provider34,
            provider35,
            provider36,
            provider37,
            provider38,
            provider39,
            provider40,
            provider41,
            provider42,
            provider43,
            provider44,
            provider45,
            provider46,
            provider47,
            provider48,
            provider49,
            provider50,
            provider51,
            provider52,
    )

    /** Hilt's view model factory looks a view model up here by its class. */
    @Suppress("UNCHECKED_CAST")
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
        LazyClassKeyMap.of(VIEW_MODEL_NAMES.zip(viewModelProviders.map { it as Provider<ViewModel> }).toMap())

    /** No view model of the graph is built with assisted arguments. */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

    /**
     * Holds the name list and the use case factories. Names are zipped with viewModelProviders by
     * position, so position 3, home.HomeViewModel, maps to provider3. Kotlin's zip stops at the
     * shorter list: with 53 names and 53 providers all pair up, but a name added without a
     * provider would get no entry. Class names must stay unique, since toMap keeps only the last
     * provider for a repeated key. home.HomeViewModel and app.home2.HomeViewModel differ only in
     * package, which is enough. LazyClassKeyMap then lets Hilt query the string-keyed map by
     * Class.
     */
    companion object {
        /** The class names of the view models that providers 0 to 52 build, by provider index. */
        @JvmField
        val VIEW_MODEL_NAMES: List<String> = listOf(
            alarm.AlarmTtsViewModel::class.java.name,
            alarmlist.AlarmListViewModel::class.java.name,
            app.home2.CharactersViewModel::class.java.name,
            home.HomeViewModel::class.java.name,
            userprofile.CharacterProfileViewModel::class.java.name,
            app.character.GachaHomeViewModel::class.java.name,
            app.chat3.ChatHostViewModel::class.java.name,
            app.chat3.ChatStateViewModel::class.java.name,
            characterhome.CharacterHomeViewModel::class.java.name,
            chat.ChatRoomViewModel::class.java.name,
            app.chat3.ElectricsViewModel::class.java.name,
            content.EpisodesViewModel::class.java.name,
            content.EpisodeViewModel::class.java.name,
            app.feed2.FeedViewModel::class.java.name,
            app.actions.GachaCollectionViewModel::class.java.name,
            app.gacha.MisaTraViewModel::class.java.name,
            app.gacha2.GachaViewModel::class.java.name,
            app.character.viewmodel.CharacterDetailViewModel::class.java.name,
            app.gacha.purchase.TelleBexViewModel::class.java.name,
            app.home2.MonetizeViewModel::class.java.name,
            elralin.StoreViewModel::class.java.name,
            mainhome.MainHomeViewModel::class.java.name,
            app.web.WebArgViewModel::class.java.name,
            invitation.InviteFriendsViewModel::class.java.name,
            app.login2.LoginViewModel::class.java.name,
            app.home2.AccountViewModel::class.java.name,
            deeplink.ChatViewModel::class.java.name,
            app.main.MainViewModel::class.java.name,
            mediapicker.MediaPickerViewModel::class.java.name,
            app.membership2.MembershipViewModel::class.java.name,
            alarmsetup.AlarmSetupViewModel::class.java.name,
            profile.CharacterSummaryViewModel::class.java.name,
            profile.ProfileHomeViewModel::class.java.name,
            app.home4.NicknameViewModel::class.java.name,
            app.home2.NotificationSettingsViewModel::class.java.name,
            notification.NotificationsViewModel::class.java.name,
            app.home2.SettingViewModel::class.java.name,
            app.comments2.CommentsViewModel::class.java.name,
            app.content.PostFeedViewModel::class.java.name,
            app.home4.TutorialsCallbacks::class.java.name,
            userprofile.ProfileViewModel::class.java.name,
            app.profile2.EditDetailViewModel::class.java.name,
            app.profile2.ProfileEditViewModel::class.java.name,
            content.PostDetailViewModel::class.java.name,
            app.home2.SettingsStateViewModel::class.java.name,
            home.DataSettingsViewModel::class.java.name,
            chat.ChatRoomEntryViewModel::class.java.name,
            onboarding.SignUpViewModel::class.java.name,
            home.MyProfileViewModel::class.java.name,
            app.home2.PasswordViewModel::class.java.name,
            app.home2.ProfileViewModel::class.java.name,
            app.home2.HomeViewModel::class.java.name,
            app.chat3.ChatRoomViewModel2::class.java.name,
        )

        // Combines the me repository (index 13), the error handler and the IO dispatcher.
        // createMeUseCase and createSettingUseCase use the same repository provider.
        @JvmStatic
        fun createBadgeUseCase(component: ViewModelComponent): BadgeUseCaseImpl {
            val appComponent = component.appComponent
            return BadgeUseCaseImpl(
                appComponent.meRepositoryProvider.get() as MeRepository,
                appComponent.errorHandlerProvider.get() as ErrorHandler,
                DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher(),
            )
        }

        // Wraps the banners API (index 45) in a SingleSourceRepository, then wraps that in an
        // IndexedRepository with the constant 11. The result goes with the error handler to the
        // use case, and both wrappers are new on each call.
        @JvmStatic
        fun createBannerUseCase(component: ViewModelComponent): BannerUseCaseImpl {
            val appComponent = component.appComponent
            val handler = appComponent.errorHandlerProvider.get() as ErrorHandler
            val api = appComponent.bannersApiProvider.get() as BannersApi
            val source = SingleSourceRepository(api)
            val repository = IndexedRepository(source, 11)
            return BannerUseCaseImpl(repository, handler)
        }

        // The persona repository combines three stores: the persona source from index 40, the
        // preferences DataStore from index 3, and the DAO from personaDao, which throws if the
        // database yields none. createGachaResultRestoreUseCase also reads the DataStore provider
        // at index 3.
        @JvmStatic
        fun createChatPersonaUseCase(component: ViewModelComponent): ChatPersonaUseCaseImpl {
            val appComponent = component.appComponent
            return ChatPersonaUseCaseImpl(
                ChatPersonaRepositoryImpl(
                    appComponent.personaSourceProvider.get() as PersonaSource,
                    appComponent.dataStoreProvider.get() as DataStore<Preferences>,
                    appComponent.personaDao(),
                ),
                appComponent.errorHandlerProvider.get() as ErrorHandler,
            )
        }

        // Uses only the chat repository from index 5 and the error handler; no repository is built
        // here.
        @JvmStatic
        fun createChatUseCase(component: ViewModelComponent): ChatUseCaseImpl {
            val appComponent = component.appComponent
            return ChatUseCaseImpl(
                appComponent.chatRepositoryProvider.get() as ChatRepository,
                appComponent.errorHandlerProvider.get() as ErrorHandler,
            )
        }

        // Builds a DailyRewardRepositoryImpl around the me API (index 14) on each call, so the
        // reward repository is not shared between use cases.
        @JvmStatic
        fun createDailyBonusUseCase(component: ViewModelComponent): DailyBonusUseCaseImpl {
            val appComponent = component.appComponent
            return DailyBonusUseCaseImpl(
                DailyRewardRepositoryImpl(appComponent.meApiProvider.get() as MeApi),
                appComponent.errorHandlerProvider.get() as ErrorHandler,
            )
        }

        // Builds a new EnumsRepositoryImpl over the enums API from index 41 on each call.
        @JvmStatic
        fun createEnumsUseCase(component: ViewModelComponent): EnumsUseCaseImpl {
            val appComponent = component.appComponent
            return EnumsUseCaseImpl(
                EnumsRepositoryImpl(appComponent.enumsApiProvider.get() as EnumsApi),
                appComponent.errorHandlerProvider.get() as ErrorHandler,
            )
        }

        // Builds a new EpisodesRepositoryImpl over the episodes API from index 50 on each call.
        @JvmStatic
        fun createEpisodesUseCase(component: ViewModelComponent): EpisodesUseCaseImpl {
            val appComponent = component.appComponent
            return EpisodesUseCaseImpl(
                EpisodesRepositoryImpl(appComponent.episodesApiProvider.get() as EpisodesApi),
                appComponent.errorHandlerProvider.get() as ErrorHandler,
            )
        }

        // Reuses the gacha campaign repository from index 53. init binds that index right after
        // the campaign API at index 54.
        @JvmStatic
        fun createGachaCampaignUseCase(component: ViewModelComponent): GachaCampaignUseCaseImpl {
            val appComponent = component.appComponent
            return GachaCampaignUseCaseImpl(
                appComponent.gachaCampaignRepositoryProvider.get() as GachaCampaignRepository,
                appComponent.errorHandlerProvider.get() as ErrorHandler,
            )
        }

        // Groups Gson, the me API and the inventory API into one Apis object, in that order, then
        // hands it to a new inventory repository.
        @JvmStatic
        fun createGachaInventoryUseCase(component: ViewModelComponent): GachaInventoryUseCaseImpl {
            val appComponent = component.appComponent
            return GachaInventoryUseCaseImpl(
                GachaInventoryRepositoryImpl(
                    Apis(
                        appComponent.gsonProvider.get() as Gson,
                        appComponent.meApiProvider.get() as MeApi,
                        appComponent.inventoryApiProvider.get() as InventoryApi,
                    ),
                ),
                appComponent.errorHandlerProvider.get() as ErrorHandler,
            )
        }

        // Gets its API source from appComponent.createCampaignRepository. Its repository receives
        // the same DataStore provider, index 3, as createChatPersonaUseCase's repository.
        @JvmStatic
        fun createGachaResultRestoreUseCase(component: ViewModelComponent): GachaResultRestoreUseCaseImpl {
            val appComponent = component.appComponent
            val apiSource = appComponent.createCampaignRepository()
            val store = appComponent.dataStoreProvider.get() as DataStore<Preferences>
            val repository = GachaResultRestoreRepositoryImpl(apiSource, store)
            val handler = appComponent.errorHandlerProvider.get() as ErrorHandler
            return GachaResultRestoreUseCaseImpl(repository, handler)
        }

        // Wraps Gson and gachaApiSource in a GsonPairSource. The pair holds the campaign API in
        // its first slot and the me API in its second.
        @JvmStatic
        fun createGachaTransactionUseCase(component: ViewModelComponent): GachaTransactionUseCaseImpl {
            val appComponent = component.appComponent
            return GachaTransactionUseCaseImpl(
                GsonPairSource(appComponent.gsonProvider.get() as Gson, appComponent.gachaApiSource()),
                appComponent.errorHandlerProvider.get() as ErrorHandler,
            )
        }

        // Uses the same me repository provider as createBadgeUseCase but passes no dispatcher.
        @JvmStatic
        fun createMeUseCase(component: ViewModelComponent): MeUseCaseImpl {
            val appComponent = component.appComponent
            return MeUseCaseImpl(
                appComponent.meRepositoryProvider.get() as MeRepository,
                appComponent.errorHandlerProvider.get() as ErrorHandler,
            )
        }

        // Uses GsonPairSource like createGachaTransactionUseCase, but its second argument is the
        // moderation API from index 65 alone, not a PairSource.
        @JvmStatic
        fun createModerationUseCase(component: ViewModelComponent): ModerationUseCaseImpl {
            val appComponent = component.appComponent
            return ModerationUseCaseImpl(
                GsonPairSource(
                    appComponent.gsonProvider.get() as Gson,
                    appComponent.moderationApiProvider.get() as ModerationApi,
                ),
                appComponent.errorHandlerProvider.get() as ErrorHandler,
            )
        }

        // The post repository takes the posts, me and report APIs and Gson, in that order. The use
        // case also gets its own charactersDataSource, so the report API from index 38 reaches it
        // both directly and through that data source.
        @JvmStatic
        fun createPostUseCase(component: ViewModelComponent): PostUseCaseImpl {
            val appComponent = component.appComponent
            val postsApi = appComponent.postsApiProvider.get() as PostsApi
            val meApi = appComponent.meApiProvider.get() as MeApi
            val reportApi = appComponent.reportApiProvider.get() as ReportApi
            val gson = appComponent.gsonProvider.get() as Gson
            val repository = PostRepositoryImpl(postsApi, meApi, reportApi, gson)
            val charactersDataSource = appComponent.charactersDataSource()
            val handler = appComponent.errorHandlerProvider.get() as ErrorHandler
            return PostUseCaseImpl(repository, charactersDataSource, handler)
        }

        // Fills a new PairSource with the push token API first and Gson second. gachaApiSource
        // puts two APIs in the same slots, so what each slot holds is set by the call site, not by
        // PairSource.
        @JvmStatic
        fun createPushTokenUseCase(component: ViewModelComponent): PushTokenUseCaseImpl {
            val appComponent = component.appComponent
            val api = appComponent.pushTokenApiProvider.get() as PushTokenApi
            val gson = appComponent.gsonProvider.get() as Gson
            val source = PairSource()
            source.first = api
            source.second = gson
            val repository = PushTokenRepositoryImpl(source)
            val handler = appComponent.errorHandlerProvider.get() as ErrorHandler
            return PushTokenUseCaseImpl(repository, handler)
        }

        // Nests one ThreePartRepository in another. The inner one takes the me API, the default
        // profile images API and Gson; the outer one takes the invite codes API, the inner
        // repository and Gson again. Gson is requested from its provider once per layer.
        @JvmStatic
        fun createReferralUseCase(component: ViewModelComponent): ReferralUseCaseImpl {
            val appComponent = component.appComponent
            return ReferralUseCaseImpl(
                ThreePartRepository(
                    appComponent.inviteCodesApiProvider.get() as InviteCodesApi,
                    ThreePartRepository(
                        appComponent.meApiProvider.get() as MeApi,
                        appComponent.defaultProfileImagesApiProvider.get() as DefaultProfileImagesApi,
                        appComponent.gsonProvider.get() as Gson,
                    ),
                    appComponent.gsonProvider.get() as Gson,
                ),
                appComponent.errorHandlerProvider.get() as ErrorHandler,
            )
        }

        // Combines the session repository from index 2 with the error handler and the IO
        // dispatcher.
        @JvmStatic
        fun createSessionUseCase(component: ViewModelComponent): SessionUseCaseImpl {
            val appComponent = component.appComponent
            return SessionUseCaseImpl(
                appComponent.sessionRepositoryProvider.get() as SessionRepository,
                appComponent.errorHandlerProvider.get() as ErrorHandler,
                DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher(),
            )
        }

        // Internal, so it can be called only within its module. It needs the app context as well
        // as the me repository. A holder without a Context makes the cast throw before any use
        // case is built.
        @JvmStatic
        internal fun createSettingUseCase(component: ViewModelComponent): SettingUseCaseImpl {
            val appComponent = component.appComponent
            val context = appComponent.contextModule.value as Context
            NullChecks.requireNonNull(context)
            val repository = appComponent.meRepositoryProvider.get() as MeRepository
            val handler = appComponent.errorHandlerProvider.get() as ErrorHandler
            return SettingUseCaseImpl(context, repository, handler)
        }
    }
}
