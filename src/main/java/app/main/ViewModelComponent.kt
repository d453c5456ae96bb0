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
import app.dispatch.CallbackAdapter as WrappedSourceRepository
import app.chat.preferences.GachaInventoryRepositoryImpl
import app.chat.preferences.GachaResultRestoreRepositoryImpl
import dagger.hilt.internal.GeneratedComponent
import holders.ValueHolder
import indexed.IndexedRepository
import inject.NullChecks
import pairs.GsonPairSource
import pairs.PairSource
import app.network4.ChatDependencies as PersonaSource
import repositories.EnumsRepositoryImpl
import repositories.ThreePartRepository
import app.core.MultiAdapter as WrappedSource
import tagged.TaggedValue
import viewmodels.ViewModelComponentContract

/**
 * Per-ViewModel component. Use cases and their repository wrappers are built fresh on every call,
 * while APIs, Gson, DataStore and the error handler come from the ApplicationComponent's
 * providers. appComponentHolder is taken but not stored.
 */
class ViewModelComponent(
    @JvmField val appComponent: ApplicationComponent,
    appComponentHolder: AppComponentHolder,
    @JvmField val savedStateHandle: SavedStateHandle,
) : ViewModelComponentContract,
    GeneratedComponent {

    /**
     * Indices 0 to 49 are dispatched by SwitchingProvider. Each provider gets both components, so
     * it can reach application-wide and per-ViewModel objects.
     */
    @JvmField val provider0 = SwitchingProvider(appComponent, this, 0)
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

    companion object {
        @JvmStatic
        fun createBadgeUseCase(component: ViewModelComponent): BadgeUseCaseImpl {
            val appComponent = component.appComponent
            return BadgeUseCaseImpl(
                appComponent.meRepositoryProvider.get() as MeRepository,
                appComponent.errorHandlerProvider.get() as ErrorHandler,
                DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher(),
            )
        }

        @JvmStatic
        fun createBannerUseCase(component: ViewModelComponent): BannerUseCaseImpl {
            val appComponent = component.appComponent
            val handler = appComponent.errorHandlerProvider.get() as ErrorHandler
            val api = appComponent.bannersApiProvider.get() as BannersApi
            val source = SingleSourceRepository(api)
            val repository = IndexedRepository(source, 11)
            return BannerUseCaseImpl(repository, handler)
        }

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

        @JvmStatic
        fun createChatUseCase(component: ViewModelComponent): ChatUseCaseImpl {
            val appComponent = component.appComponent
            return ChatUseCaseImpl(
                appComponent.chatRepositoryProvider.get() as ChatRepository,
                appComponent.errorHandlerProvider.get() as ErrorHandler,
            )
        }

        @JvmStatic
        fun createDailyBonusUseCase(component: ViewModelComponent): DailyBonusUseCaseImpl {
            val appComponent = component.appComponent
            return DailyBonusUseCaseImpl(
                WrappedSourceRepository(MeApiRepository(appComponent.meApiProvider.get() as MeApi, 0), 8),
                appComponent.errorHandlerProvider.get() as ErrorHandler,
            )
        }

        @JvmStatic
        fun createEnumsUseCase(component: ViewModelComponent): EnumsUseCaseImpl {
            val appComponent = component.appComponent
            return EnumsUseCaseImpl(
                EnumsRepositoryImpl(appComponent.enumsApiProvider.get() as EnumsApi),
                appComponent.errorHandlerProvider.get() as ErrorHandler,
            )
        }

        @JvmStatic
        fun createEpisodesUseCase(component: ViewModelComponent): EpisodesUseCaseImpl {
            val appComponent = component.appComponent
            return EpisodesUseCaseImpl(
                com.google.gson.internal.e_2(WrappedSource(appComponent.episodesApiProvider.get() as EpisodesApi), 16),
                appComponent.errorHandlerProvider.get() as ErrorHandler,
            )
        }

        @JvmStatic
        fun createGachaCampaignUseCase(component: ViewModelComponent): GachaCampaignUseCaseImpl {
            val appComponent = component.appComponent
            return GachaCampaignUseCaseImpl(
                appComponent.gachaCampaignRepositoryProvider.get() as GachaCampaignRepository,
                appComponent.errorHandlerProvider.get() as ErrorHandler,
            )
        }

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

        @JvmStatic
        fun createGachaResultRestoreUseCase(component: ViewModelComponent): GachaResultRestoreUseCaseImpl {
            val appComponent = component.appComponent
            val apiSource = appComponent.createCampaignRepository()
            val store = appComponent.dataStoreProvider.get() as DataStore<Preferences>
            val repository = GachaResultRestoreRepositoryImpl(apiSource, store)
            val handler = appComponent.errorHandlerProvider.get() as ErrorHandler
            return GachaResultRestoreUseCaseImpl(repository, handler)
        }

        @JvmStatic
        fun createGachaTransactionUseCase(component: ViewModelComponent): GachaTransactionUseCaseImpl {
            val appComponent = component.appComponent
            return GachaTransactionUseCaseImpl(
                GsonPairSource(appComponent.gsonProvider.get() as Gson, appComponent.gachaApiSource()),
                appComponent.errorHandlerProvider.get() as ErrorHandler,
            )
        }

        @JvmStatic
        fun createMeUseCase(component: ViewModelComponent): MeUseCaseImpl {
            val appComponent = component.appComponent
            return MeUseCaseImpl(
                appComponent.meRepositoryProvider.get() as MeRepository,
                appComponent.errorHandlerProvider.get() as ErrorHandler,
            )
        }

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

        @JvmStatic
        fun createPostUseCase(component: ViewModelComponent): PostUseCaseImpl {
            val appComponent = component.appComponent
            val postsApi = appComponent.postsApiProvider.get() as PostsApi
            val meApi = appComponent.meApiProvider.get() as MeApi
            val reportApi = appComponent.reportApiProvider.get() as ReportApi
            val gson = appComponent.gsonProvider.get() as Gson
            // All four fields are set before the holder wraps the object. A field left unassigned
            // here would reach PostUseCaseImpl unset.
            val dependencies = com.google.firebase.messaging.o_2()
            dependencies.a = postsApi
            dependencies.b = meApi
            dependencies.c = reportApi
            dependencies.d = gson
            val repository = ValueHolder(dependencies, 17)
            // A fresh characters data source, separate from the one any character profile use case
            // holds.
            val charactersDataSource = appComponent.charactersDataSource()
            val handler = appComponent.errorHandlerProvider.get() as ErrorHandler
            return PostUseCaseImpl(repository, charactersDataSource, handler)
        }

        @JvmStatic
        fun createPushTokenUseCase(component: ViewModelComponent): PushTokenUseCaseImpl {
            val appComponent = component.appComponent
            val api = appComponent.pushTokenApiProvider.get() as PushTokenApi
            val gson = appComponent.gsonProvider.get() as Gson
            // The same PairSource type as gachaApiSource, but here first holds the PushTokenApi
            // and second holds Gson. Slot types differ per call site.
            val source = PairSource()
            source.first = api
            source.second = gson
            val repository = WrappedSourceRepository(source, 9)
            val handler = appComponent.errorHandlerProvider.get() as ErrorHandler
            return PushTokenUseCaseImpl(repository, handler)
        }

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

        @JvmStatic
        fun createSessionUseCase(component: ViewModelComponent): SessionUseCaseImpl {
            val appComponent = component.appComponent
            return SessionUseCaseImpl(
                appComponent.sessionRepositoryProvider.get() as SessionRepository,
                appComponent.errorHandlerProvider.get() as ErrorHandler,
                DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher(),
            )
        }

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
