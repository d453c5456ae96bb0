/*
 * Builds one object per integer id, mostly view models, so that a single provider class can
 * construct every screen's state holder. Each SwitchingProvider is created with the two components
 * and a fixed id. Every call to get() runs the matching branch and returns a new instance. Its
 * dependencies come from four places: provider fields on ApplicationComponent read with get(),
 * static create… factories on ApplicationComponent, static new… factories on ViewModelComponent,
 * and a few use cases and repositories constructed inline around an api and the error handler.
 */
package app.main

import android.content.Context
import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.prinovio.loki.domain.account.usecase.LoginUseCaseImpl
import com.prinovio.loki.domain.account.usecase.LogoutUseCaseImpl
import com.prinovio.loki.domain.account.usecase.SignOutUseCaseImpl
import com.prinovio.loki.domain.account.usecase.SignUpUseCaseImpl
import com.prinovio.loki.domain.comments.usecase.PostCommentLikesUseCase
import com.prinovio.loki.domain.comments.usecase.PostCommentsUseCase
import com.prinovio.loki.domain.contents.usecase.AlarmsUseCaseImpl
import com.prinovio.loki.domain.contents.usecase.FeedUseCaseImpl
import com.prinovio.loki.domain.contents.usecase.UserCharacterStyleUseCaseImpl
import com.prinovio.loki.domain.monetize.usecase.ChatRoomElectricUseCaseImpl
import com.prinovio.loki.domain.monetize.usecase.CoinsUseCaseImpl
import com.prinovio.loki.domain.monetize.usecase.ElectricsUseCaseImpl
import com.prinovio.loki.domain.monetize.usecase.ElraLinUseCaseImpl
import com.prinovio.loki.domain.notification.usecase.NotificationsUseCaseImpl
import com.prinovio.loki.domain.policy.usecase.AppReviewUseCaseImpl
import com.prinovio.loki.domain.policy.usecase.NotifiableUseCaseImpl
import com.prinovio.loki.domain.policy.usecase.TermsUseCaseImpl
import appcontext.ContextUtils
import app.ui.common.AuthHolder
import auth.FirebaseLoginHelper
import repositories.ElectricsRepositoryImpl
import feed.TimeRelativeHelper
import flow.FlowOperators
import app.flow2.SharingPolicies
import app.auth3.SignInHolder
import inject.ObjectProvider
import inject.ProvisionChecks
import terms.TermsRemote as MeAccountSource
import app.mediapicker.MediaPickerScreenState
import repositories.NotifiableRepositoryImpl
import app.packages.PackageHelper
import app.feed.flow.SettingsStore
import repositories.ElraLinRepositoryImpl
import repositories.FeedRepositoryImpl
import repositories.AlarmsRepositoryImpl
import review.AppReviewDataStore
import services.AppReviewHelper
import app.signup.SignUpRepository2 as SignUpSource
import sticker.StickerMapper
import repositories.LogoutRepositoryImpl
import repositories.SignOutRepositoryImpl
import repositories.TermsRepositoryImpl
import repositories.LoginRepositoryImpl
import repositories.SignUpRepositoryImpl
import repositories.CoinsRepositoryImpl
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

/**
 * The id is set at construction and never changes, so one instance always builds the same type.
 * Both components are read afresh on every get() call and nothing is cached here. Some branches
 * reach the application component through the applicationComponent field, and others through
 * viewModelComponent.applicationComponent.
 */
class SwitchingProvider(
  @JvmField val applicationComponent: ApplicationComponent,

  @JvmField val viewModelComponent: ViewModelComponent,

  @JvmField val id: Int
) : ObjectProvider<Any> {
  /**
   * Every branch calls a constructor, so each call returns a distinct object. For example, two
   * calls on an instance with id 2 give two separate CharactersViewModel objects, each with its
   * own freshly made me use case. The declared result is Any, so callers receive it untyped and
   * must cast it themselves.
   */
  override fun `get`(): Any {
            // The ids run from 0 to 52 with no gaps. Any other value, such as 53 or -1, reaches
            // else and throws an AssertionError carrying that id. A new type needs a new branch
            // here with an id not already used above.
            return when (id) {

      // Arguments are positional and must follow the AlarmTtsViewModel constructor order. The
      // saved state handle is read from viewModelComponent. The notification settings and the TTS
      // and alarm preferences come from instance create… methods on the application component. The
      // me and characters use cases come from the static factories.
      0 -> alarm.AlarmTtsViewModel(
                          viewModelComponent.savedStateHandle,
                          applicationComponent.createNotificationSettings(),
                          applicationComponent.createTtsPreference(),
                          applicationComponent.createAlarmPreference(),
                          ViewModelComponent.newMeUseCase(viewModelComponent),
                          ApplicationComponent.createCharactersUseCase(applicationComponent)
                          )
      // The Application comes from casting contextModule.source to Context and passing it to
      // ContextUtils.findApplication. The cast throws ClassCastException when source is not a
      // Context. The result then goes through ProvisionChecks.checkProvided before the constructor
      // receives it. The same steps recur in every branch that takes an application. The alarms
      // use case is built inline from AlarmsRepositoryImpl over alarmsApi, paired with the error
      // handler.
      1 -> alarmlist.AlarmListViewModel(
                          ContextUtils.findApplication(applicationComponent.contextModule.source as Context)
                            .also { ProvisionChecks.checkProvided(it) },
                          viewModelComponent.savedStateHandle,
                          ApplicationComponent.createCharactersUseCase(applicationComponent),
                          ApplicationComponent.createAssetsUseCase(applicationComponent),
                          ViewModelComponent.newMeUseCase(viewModelComponent),
                          AlarmsUseCaseImpl(AlarmsRepositoryImpl(applicationComponent.alarmsApi.get()),
                                                                      applicationComponent.errorHandler.get()),
                          ApplicationComponent.createBottomModalsUseCase(applicationComponent),
                          applicationComponent.createNotificationSettings(),
                          ApplicationComponent.createAppPreference(applicationComponent),
                          applicationComponent.createAlarmPreference(),
                          applicationComponent.createTtsPreference()
                          )
      // This branch needs only two use cases and reads no saved state and no application.
      2 -> app.home2.CharactersViewModel(
                          ApplicationComponent.createCharactersUseCase(applicationComponent),
                          ViewModelComponent.newMeUseCase(viewModelComponent)
                          )
      // It takes the same three arguments, in the same order, as the app.home2 HomeViewModel built
      // for id 51.
      3 -> home.HomeViewModel(
                          applicationComponent.propertiesUseCase.get(),
                          applicationComponent.createAlarmPreference(),
                          ViewModelComponent.newMeUseCase(viewModelComponent)
                          )
      // chatRoomUseCaseImpl is read from a provider field. The enums and post use cases come from
      // ViewModelComponent factories called just for this object.
      4 -> userprofile.CharacterProfileViewModel(
                          viewModelComponent.savedStateHandle,
                          ApplicationComponent.createCharacterProfileUseCase(applicationComponent),
                          applicationComponent.chatRoomUseCaseImpl.get(),
                          ViewModelComponent.newEnumsUseCase(viewModelComponent),
                          ViewModelComponent.newPostUseCase(viewModelComponent)
                          )
      // GachaHomeViewModel receives both a gacha inventory use case from the ViewModelComponent
      // factory and gachaInventoryRepositoryImpl directly. Its TTS preference is the last
      // argument.
      5 -> app.character.GachaHomeViewModel(
                          ContextUtils.findApplication(applicationComponent.contextModule.source as Context)
                            .also { ProvisionChecks.checkProvided(it) },
                          ViewModelComponent.newGachaInventoryUseCase(viewModelComponent),
                          applicationComponent.chatRoomUseCaseImpl.get(),
                          applicationComponent.createNotificationSettings(),
                          ApplicationComponent.createCharactersUseCase(applicationComponent),
                          applicationComponent.gachaInventoryRepositoryImpl.get(),
                          applicationComponent.createTtsPreference()
                          )
      // ChatHostViewModel takes only a chat use case and an enums use case, both newly made by the
      // ViewModelComponent factories.
      6 -> app.chat3.ChatHostViewModel(
                          ViewModelComponent.newChatUseCase(viewModelComponent),
                          ViewModelComponent.newEnumsUseCase(viewModelComponent)
                          )
      // ChatStateViewModel pairs the chat room use case from the provider field with a new me use
      // case.
      7 -> app.chat3.ChatStateViewModel(
                          applicationComponent.chatRoomUseCaseImpl.get(),
                          ViewModelComponent.newMeUseCase(viewModelComponent)
                          )
      // Banner data arrives twice: bannersRepositoryImpl from a provider field, and a separate
      // banner use case from ViewModelComponent.newBannerUseCase.
      8 -> characterhome.CharacterHomeViewModel(
                          applicationComponent.chatRoomUseCaseImpl.get(),
                          ApplicationComponent.createCharacterProfileUseCase(applicationComponent),
                          applicationComponent.bannersRepositoryImpl.get(),
                          ViewModelComponent.newBannerUseCase(viewModelComponent),
                          ViewModelComponent.newMeUseCase(viewModelComponent),
                          ViewModelComponent.newBadgeUseCase(viewModelComponent),
                          ApplicationComponent.createCharactersUseCase(applicationComponent)
                          )
      // This branch builds the largest graph in the provider. ChatRoomElectricUseCaseImpl is
      // assembled inline from ElectricsRepositoryImpl over electricsApi and the error handler,
      // both reached through viewModelComponent.applicationComponent. AppReviewUseCaseImpl wraps
      // an AppReviewDataStore over dataStore. MainViewModel in id 27 gets the same chain inside an
      // AppReviewHelper.
      9 -> chat.ChatRoomViewModel(
                          ContextUtils.findApplication(applicationComponent.contextModule.source as Context)
                            .also { ProvisionChecks.checkProvided(it) },
                          viewModelComponent.savedStateHandle,
                          applicationComponent.chatRoomUseCaseImpl.get(),
                          ViewModelComponent.newChatUseCase(viewModelComponent),
                          ViewModelComponent.newChatPersonaUseCase(viewModelComponent),
                          ApplicationComponent.createAssetsUseCase(applicationComponent),
                          ApplicationComponent.createCharactersUseCase(applicationComponent),
                          ViewModelComponent.newMeUseCase(viewModelComponent),
                          applicationComponent.bannersRepositoryImpl.get(),
                          ApplicationComponent.createAdMobRepository(applicationComponent),
                          applicationComponent.gachaTransactionRepository.get(),
                          ChatRoomElectricUseCaseImpl(
                            ElectricsRepositoryImpl(viewModelComponent.applicationComponent.electricsApi.get()),
                            viewModelComponent.applicationComponent.errorHandler.get()),
                          applicationComponent.billingRepository.get(),
                          applicationComponent.propertiesUseCase.get(),
                          AppReviewUseCaseImpl(AppReviewDataStore(applicationComponent.dataStore.get())),
                          ViewModelComponent.newGachaInventoryUseCase(viewModelComponent),
                          applicationComponent.gachaCampaignRepositoryImpl.get()
                          )
      // ElectricsUseCaseImpl wraps the same repository type over the same api as the chat room
      // electric use case in id 9. Each branch still constructs its own repository object.
      10 -> app.chat3.ElectricsViewModel(
                          viewModelComponent.savedStateHandle,
                          ElectricsUseCaseImpl(
                            ElectricsRepositoryImpl(viewModelComponent.applicationComponent.electricsApi.get()),
                            viewModelComponent.applicationComponent.errorHandler.get())
                          )
      // EpisodesViewModel needs only the episodes use case.
      11 -> content.EpisodesViewModel(
                          ViewModelComponent.newEpisodesUseCase(viewModelComponent)
                          )
      // EpisodeViewModel combines saved state with me, session and episodes use cases, plus the
      // chat room use case from the provider field.
      12 -> content.EpisodeViewModel(
                          viewModelComponent.savedStateHandle,
                          ViewModelComponent.newMeUseCase(viewModelComponent),
                          applicationComponent.chatRoomUseCaseImpl.get(),
                          ViewModelComponent.newSessionUseCase(viewModelComponent),
                          ViewModelComponent.newEpisodesUseCase(viewModelComponent)
                          )
      // FeedUseCaseImpl wraps FeedRepositoryImpl over postsApi. relativeTimeFormatter from the
      // component and a new TimeRelativeHelper are both passed, in that order, as the last but one
      // and last arguments.
      13 -> app.feed2.FeedViewModel(
                          FeedUseCaseImpl(
                            FeedRepositoryImpl(viewModelComponent.applicationComponent.postsApi.get()),
                            viewModelComponent.applicationComponent.errorHandler.get()),
                          ViewModelComponent.newPostUseCase(viewModelComponent),
                          ViewModelComponent.newEnumsUseCase(viewModelComponent),
                          ApplicationComponent.createCharacterProfileUseCase(applicationComponent),
                          applicationComponent.chatRoomUseCaseImpl.get(),
                          applicationComponent.relativeTimeFormatter.get(),
                          applicationComponent.bannersRepositoryImpl.get(),
                          applicationComponent.billingRepository.get(),
                          TimeRelativeHelper()
                          )
      // GachaCollectionViewModel takes the daily bonus repository directly and a new gacha
      // campaign use case.
      14 -> app.actions.GachaCollectionViewModel(
                          applicationComponent.dailyBonusRepositoryImpl.get(),
                          ViewModelComponent.newGachaCampaignUseCase(viewModelComponent)
                          )
      // MisaTraViewModel receives the application and saved state first. The remaining arguments
      // are the daily bonus repository and four use cases, ordered transaction, me, result
      // restore, then campaign.
      15 -> app.gacha.MisaTraViewModel(
                          ContextUtils.findApplication(applicationComponent.contextModule.source as Context)
                            .also { ProvisionChecks.checkProvided(it) },
                          viewModelComponent.savedStateHandle,
                          applicationComponent.dailyBonusRepositoryImpl.get(),
                          ViewModelComponent.newGachaTransactionUseCase(viewModelComponent),
                          ViewModelComponent.newMeUseCase(viewModelComponent),
                          ViewModelComponent.newGachaResultRestoreUseCase(viewModelComponent),
                          ViewModelComponent.newGachaCampaignUseCase(viewModelComponent)
                          )
      // GachaViewModel gets the same daily bonus repository and four use cases as id 15, but in a
      // different order: me, campaign, transaction, result restore. It takes no application or
      // saved state.
      16 -> app.gacha2.GachaViewModel(
                          applicationComponent.dailyBonusRepositoryImpl.get(),
                          ViewModelComponent.newMeUseCase(viewModelComponent),
                          ViewModelComponent.newGachaCampaignUseCase(viewModelComponent),
                          ViewModelComponent.newGachaTransactionUseCase(viewModelComponent),
                          ViewModelComponent.newGachaResultRestoreUseCase(viewModelComponent)
                          )
      // UserCharacterStyleUseCaseImpl is built inline from userCharacterStyleRepository and the
      // error handler. A new StickerMapper with no arguments is the last parameter.
      17 -> app.character.viewmodel.CharacterDetailViewModel(
                          ContextUtils.findApplication(applicationComponent.contextModule.source as Context)
                            .also { ProvisionChecks.checkProvided(it) },
                          viewModelComponent.savedStateHandle,
                          UserCharacterStyleUseCaseImpl(applicationComponent.userCharacterStyleRepository.get(),
                                                                          applicationComponent.errorHandler.get()),
                          ApplicationComponent.createAssetsUseCase(applicationComponent),
                          ViewModelComponent.newEnumsUseCase(viewModelComponent),
                          ViewModelComponent.newGachaInventoryUseCase(viewModelComponent),
                          ApplicationComponent.createCharactersUseCase(applicationComponent),
                          StickerMapper()
                          )
      // TelleBexViewModel takes saved state, the daily bonus repository, and campaign and
      // transaction use cases.
      18 -> app.gacha.purchase.TelleBexViewModel(
                          viewModelComponent.savedStateHandle,
                          applicationComponent.dailyBonusRepositoryImpl.get(),
                          ViewModelComponent.newGachaCampaignUseCase(viewModelComponent),
                          ViewModelComponent.newGachaTransactionUseCase(viewModelComponent)
                          )
      // CoinsUseCaseImpl wraps CoinsRepositoryImpl, which is built over meApi rather than a
      // dedicated coins api.
      19 -> app.home2.MonetizeViewModel(
                          CoinsUseCaseImpl(CoinsRepositoryImpl(viewModelComponent.applicationComponent.meApi.get()),
                                                             viewModelComponent.applicationComponent.errorHandler.get()),
                          ViewModelComponent.newBannerUseCase(viewModelComponent)
                          )
      // ElraLinUseCaseImpl wraps ElraLinRepositoryImpl over purchasesApi. The billing repository
      // comes directly from its provider field, and a new mapper.StoreMapper is the final
      // argument.
      20 -> elralin.StoreViewModel(
                          viewModelComponent.savedStateHandle,
                          applicationComponent.billingRepository.get(),
                          ViewModelComponent.newBannerUseCase(viewModelComponent),
                          ElraLinUseCaseImpl(
                            ElraLinRepositoryImpl(viewModelComponent.applicationComponent.purchasesApi.get()),
                            viewModelComponent.applicationComponent.errorHandler.get()),
                          applicationComponent.propertiesUseCase.get(),
                          ViewModelComponent.newMeUseCase(viewModelComponent),
                          mapper.StoreMapper()
                          )
      // A block's value is its last expression, so the MainHomeViewModel constructed below is what
      // get() returns for id 21.
      21 -> {
        mainhome.MainHomeViewModel.INITIAL_TABS
        // This branch passes nineteen positional arguments. NotifiableUseCaseImpl and
        // TermsUseCaseImpl each get their own repository over meApi and their own error handler
        // lookup. Preferences and the settings repository come last.
        mainhome.MainHomeViewModel(
                          ContextUtils.findApplication(applicationComponent.contextModule.source as Context)
                            .also { ProvisionChecks.checkProvided(it) },
                          viewModelComponent.savedStateHandle,
                          applicationComponent.chatRoomUseCaseImpl.get(),
                          ViewModelComponent.newMeUseCase(viewModelComponent),
                          ViewModelComponent.newBadgeUseCase(viewModelComponent),
                          ViewModelComponent.newSettingUseCase(viewModelComponent),
                          ViewModelComponent.newDailyBonusUseCase(viewModelComponent),
                          NotifiableUseCaseImpl(
                            NotifiableRepositoryImpl(
                              viewModelComponent.applicationComponent.meApi.get()),
                            viewModelComponent.applicationComponent.errorHandler.get()),
                          TermsUseCaseImpl(
                            TermsRepositoryImpl(viewModelComponent.applicationComponent.meApi.get()),
                            viewModelComponent.applicationComponent.errorHandler.get()),
                          ViewModelComponent.newGachaResultRestoreUseCase(viewModelComponent),
                          ApplicationComponent.createBottomModalsUseCase(applicationComponent),
                          applicationComponent.sessionRepositoryImpl.get(),
                          applicationComponent.gachaTransactionRepository.get(),
                          ApplicationComponent.createAdMobRepository(applicationComponent),
                          applicationComponent.createAlarmPreference(),
                          ApplicationComponent.createAppPreference(applicationComponent),
                          applicationComponent.settingsRepositoryImpl.get()
                          )
      }
      // WebArgViewModel reads only the saved state handle.
      22 -> app.web.WebArgViewModel(
                          viewModelComponent.savedStateHandle
                          )
      // InviteFriendsViewModel takes the application and a referral use case.
      23 -> invitation.InviteFriendsViewModel(
                          ContextUtils.findApplication(applicationComponent.contextModule.source as Context)
                            .also { ProvisionChecks.checkProvided(it) },
                          ViewModelComponent.newReferralUseCase(viewModelComponent)
                          )
      // The login graph is built step by step, and the block ends with the LoginViewModel, which
      // becomes the branch's value.
      24 -> {
        val application = ContextUtils.findApplication(applicationComponent.contextModule.source as Context)
        ProvisionChecks.checkProvided(application)
        val component = viewModelComponent.applicationComponent
        // The login api and gson are both read through viewModelComponent.applicationComponent.
        val api = component.loginApi.get()
        val gson = component.gson.get()
        // The holder is created empty, and its api and gson are assigned before
        // LoginRepositoryImpl receives it. The repository is therefore handed a holder that
        // already carries both. This holder goes only to the login repository; the view model gets
        // a different one, built at signInAuth.
        val authHolder = AuthHolder()
        authHolder.api = api
        authHolder.gson = gson
        // LoginUseCaseImpl takes the repository first and the error handler second.
        val loginUseCase = LoginUseCaseImpl(LoginRepositoryImpl(authHolder), component.errorHandler.get())
        val meUseCase = ViewModelComponent.newMeUseCase(viewModelComponent)
        val sessionUseCase = ViewModelComponent.newSessionUseCase(viewModelComponent)
        val pushTokenUseCase = ViewModelComponent.newPushTokenUseCase(viewModelComponent)
        val propertiesUseCase = applicationComponent.propertiesUseCase.get()
        // firebaseMessagingRepository comes from a static ApplicationComponent factory and is
        // passed to the view model as is.
        val firebaseMessagingRepository = ApplicationComponent.createFirebaseMessagingRepository(applicationComponent)
        // The raw context is taken again from contextModule.source for the Google sign-in setup
        // below. Unlike application, it is not passed through findApplication.
        val contextModule = applicationComponent.contextModule
        val context = contextModule.source as Context
        ProvisionChecks.checkProvided(context)
        ProvisionChecks.checkProvided(context)
        // Copies the default sign-in options and sets the server client id from resources
        val defaultOptions = GoogleSignInOptions.DEFAULT_SIGN_IN
        HashSet<Any>()
        HashMap<Any, Any>()
        // GoogleSignInOptions.Builder copies the defaults. requestIdToken sets the server client
        // id, which comes from a string resource in this context (getString throws if it cannot be
        // resolved), and fails with "two different server client ids provided" when the defaults
        // carry another one. requestEmail and requestProfile add the email and profile scopes, and
        // build adds the openid scope since an id token is requested.
        val serverClientId = context.getString(2131951704)
        val signInOptions = GoogleSignInOptions.Builder(defaultOptions)
          .requestIdToken(serverClientId)
          .requestEmail()
          .requestProfile()
          .build()
        // The client of the Google sign-in API, on the main looper.
        val signInClient = com.google.android.gms.auth.api.signin.GoogleSignIn.getClient(context, signInOptions)
        // The two-argument AuthHolder constructor wraps the sign-in client in SignInHolder and
        // pairs it with firebaseSignInHelper. This holder, not the one given to the login
        // repository, is the one the view model receives.
        val signInAuth = AuthHolder(SignInHolder(signInClient), applicationComponent.firebaseSignInHelper.get())
        val loginContext = contextModule.source as Context
        ProvisionChecks.checkProvided(loginContext)
        // FirebaseLoginHelper gets the context cast once more, along with another get() from the
        // firebaseSignInHelper provider.
        val firebaseLoginHelper = FirebaseLoginHelper(loginContext, applicationComponent.firebaseSignInHelper.get())
        // Ten positional arguments follow the LoginViewModel constructor, from the application
        // first to the app preference last.
        app.login2.LoginViewModel(
                          application,
                          loginUseCase,
                          meUseCase,
                          sessionUseCase,
                          pushTokenUseCase,
                          propertiesUseCase,
                          firebaseMessagingRepository,
                          signInAuth,
                          firebaseLoginHelper,
                          ApplicationComponent.createAppPreference(applicationComponent)
                          )
      }
      // The account graph builds logout and sign-out use cases inline, then passes them alongside
      // the factory-made ones.
      25 -> {
        val meUseCase = ViewModelComponent.newMeUseCase(viewModelComponent)
        val sessionUseCase = ViewModelComponent.newSessionUseCase(viewModelComponent)
        val component = viewModelComponent.applicationComponent
        // LogoutUseCaseImpl takes the error handler first and the repository second, which is the
        // reverse of SignOutUseCaseImpl below. Argument order follows each constructor.
        val logoutUseCase = LogoutUseCaseImpl(component.errorHandler.get(),
                          LogoutRepositoryImpl(component.logoutApi.get()))
        // The error handler is fetched separately for the sign-out use case. SignOutRepositoryImpl
        // is built over meApi.
        val signOutErrorHandler = component.errorHandler.get()
        val signOutUseCase = SignOutUseCaseImpl(
                          SignOutRepositoryImpl(component.meApi.get()),
                          signOutErrorHandler)
        // AccountViewModel receives nine arguments, ending with the notification settings and the
        // chat room use case.
        app.home2.AccountViewModel(
                          meUseCase,
                          sessionUseCase,
                          logoutUseCase,
                          signOutUseCase,
                          ViewModelComponent.newSettingUseCase(viewModelComponent),
                          ViewModelComponent.newChatPersonaUseCase(viewModelComponent),
                          ApplicationComponent.createAppPreference(applicationComponent),
                          applicationComponent.createNotificationSettings(),
                          applicationComponent.chatRoomUseCaseImpl.get()
                          )
      }
      // The deeplink ChatViewModel takes the chat repository and the data store directly, with no
      // use case in between.
      26 -> deeplink.ChatViewModel(
                          applicationComponent.chatRepository.get(),
                          applicationComponent.dataStore.get()
                          )
      // SettingsStore is built over the context and dataStore. PackageHelper gets the context
      // reached through viewModelComponent.applicationComponent, together with the literal 1.
      // PushTokenRefresher pairs the messaging repository with one push token use case, and a
      // second newPushTokenUseCase call supplies the view model's own push token argument.
      27 -> MainViewModel(
                          ViewModelComponent.newSessionUseCase(viewModelComponent),
                          ViewModelComponent.newSettingUseCase(viewModelComponent),
                          ViewModelComponent.newChatUseCase(viewModelComponent),
                          applicationComponent.propertiesUseCase.get(),
                          ViewModelComponent.newEnumsUseCase(viewModelComponent),
                          SettingsStore((applicationComponent.contextModule.source as Context)
                                          .also { ProvisionChecks.checkProvided(it) },
                                                           applicationComponent.dataStore.get()),
                          PackageHelper((viewModelComponent.applicationComponent.contextModule.source as Context)
                                          .also { ProvisionChecks.checkProvided(it) }, 1),
                          PushTokenRefresher(ApplicationComponent.createMessagingRepository(applicationComponent),
                                          ViewModelComponent.newPushTokenUseCase(viewModelComponent)),
                          AppReviewHelper(AppReviewUseCaseImpl(AppReviewDataStore(applicationComponent.dataStore.get()))),
                          ViewModelComponent.newPushTokenUseCase(viewModelComponent),
                          ViewModelComponent.newMeUseCase(viewModelComponent),
                          ApplicationComponent.createAppPreference(applicationComponent)
                          )
      // The view model must exist before the stateIn call, because that call uses
      // viewModel.viewModelScope. The block then ends with viewModel, which is returned.
      28 -> {
        val application = ContextUtils.findApplication(applicationComponent.contextModule.source as Context)
        ProvisionChecks.checkProvided(application)
        val viewModel = mediapicker.MediaPickerViewModel(application)
        // Starts the screen state flow in the view model's scope
        FlowOperators.stateIn(FlowOperators.stateFlowOf(MediaPickerScreenState()), viewModel.viewModelScope,
                          SharingPolicies.whileSubscribed(2, 5000L), MediaPickerScreenState())
        viewModel
      }
      // MembershipViewModel takes the billing repository directly and a new me use case.
      29 -> app.membership2.MembershipViewModel(
                          applicationComponent.billingRepository.get(),
                          ViewModelComponent.newMeUseCase(viewModelComponent)
                          )
      // AlarmSetupViewModel takes the application, characters and assets use cases, the chat room
      // use case and the alarm preference.
      30 -> alarmsetup.AlarmSetupViewModel(
                          ContextUtils.findApplication(applicationComponent.contextModule.source as Context)
                            .also { ProvisionChecks.checkProvided(it) },
                          ApplicationComponent.createCharactersUseCase(applicationComponent),
                          ApplicationComponent.createAssetsUseCase(applicationComponent),
                          applicationComponent.chatRoomUseCaseImpl.get(),
                          applicationComponent.createAlarmPreference()
                          )
      // CharacterSummaryViewModel pairs a me use case with the character profile use case from the
      // static factory.
      31 -> profile.CharacterSummaryViewModel(
                          ViewModelComponent.newMeUseCase(viewModelComponent),
                          ApplicationComponent.createCharacterProfileUseCase(applicationComponent)
                          )
      // ProfileHomeViewModel gets banner data both as a new banner use case and as
      // bannersRepositoryImpl, in separate positions. Its nine arguments end with the inventory
      // and post use cases.
      32 -> profile.ProfileHomeViewModel(
                          ViewModelComponent.newMeUseCase(viewModelComponent),
                          ViewModelComponent.newBadgeUseCase(viewModelComponent),
                          ViewModelComponent.newBannerUseCase(viewModelComponent),
                          applicationComponent.chatRoomUseCaseImpl.get(),
                          applicationComponent.createNotificationSettings(),
                          applicationComponent.bannersRepositoryImpl.get(),
                          ApplicationComponent.createCharactersUseCase(applicationComponent),
                          ViewModelComponent.newGachaInventoryUseCase(viewModelComponent),
                          ViewModelComponent.newPostUseCase(viewModelComponent)
                          )
      // NicknameViewModel takes a moderation use case and inputValidation. ProfileEditViewModel in
      // id 42 receives the same pair after a me use case.
      33 -> app.home4.NicknameViewModel(
                          ViewModelComponent.newModerationUseCase(viewModelComponent),
                          applicationComponent.inputValidation.get()
                          )
      // NotificationSettingsViewModel takes the application, then setting and me use cases.
      34 -> app.home2.NotificationSettingsViewModel(
                          ContextUtils.findApplication(applicationComponent.contextModule.source as Context)
                            .also { ProvisionChecks.checkProvided(it) },
                          ViewModelComponent.newSettingUseCase(viewModelComponent),
                          ViewModelComponent.newMeUseCase(viewModelComponent)
                          )
      // NotificationsUseCaseImpl wraps the notification repository from its provider field,
      // together with the error handler.
      35 -> notification.NotificationsViewModel(
                          NotificationsUseCaseImpl(applicationComponent.notificationRepository.get(),
                                                                     applicationComponent.errorHandler.get())
                          )
      // SettingViewModel takes a single setting use case; SettingsStateViewModel in id 44 and
      // PasswordViewModel in id 49 are built the same way.
      36 -> app.home2.SettingViewModel(
                          ViewModelComponent.newSettingUseCase(viewModelComponent)
                          )
      // createPostCommentsRepository is called once for each of the two comment use cases.
      // PostCommentLikesUseCase receives only the repository, while PostCommentsUseCase also
      // receives an error handler.
      37 -> app.comments2.CommentsViewModel(
                          ViewModelComponent.newEnumsUseCase(viewModelComponent),
                          PostCommentLikesUseCase(
                            ApplicationComponent.createPostCommentsRepository(viewModelComponent.applicationComponent)),
                          PostCommentsUseCase(
                            ApplicationComponent.createPostCommentsRepository(viewModelComponent.applicationComponent),
                                                                  viewModelComponent.applicationComponent.errorHandler.get()),
                          ViewModelComponent.newMeUseCase(viewModelComponent)
                          )
      // PostFeedViewModel takes saved state, post and enums use cases, the character profile use
      // case and a me use case.
      38 -> app.content.PostFeedViewModel(
                          viewModelComponent.savedStateHandle,
                          ViewModelComponent.newPostUseCase(viewModelComponent),
                          ViewModelComponent.newEnumsUseCase(viewModelComponent),
                          ApplicationComponent.createCharacterProfileUseCase(applicationComponent),
                          ViewModelComponent.newMeUseCase(viewModelComponent)
                          )
      // TutorialsCallbacks is built like the view models here, from a single me use case.
      39 -> app.home4.TutorialsCallbacks(
                          ViewModelComponent.newMeUseCase(viewModelComponent)
                          )
      // This is the userprofile ProfileViewModel. The app.home2 ProfileViewModel in id 50 takes
      // the same single me use case.
      40 -> userprofile.ProfileViewModel(
                          ViewModelComponent.newMeUseCase(viewModelComponent)
                          )
      // EditDetailViewModel reads only the saved state handle.
      41 -> app.profile2.EditDetailViewModel(
                          viewModelComponent.savedStateHandle
                          )
      // ProfileEditViewModel puts the me use case first, then moderation and inputValidation.
      42 -> app.profile2.ProfileEditViewModel(
                          ViewModelComponent.newMeUseCase(viewModelComponent),
                          ViewModelComponent.newModerationUseCase(viewModelComponent),
                          applicationComponent.inputValidation.get()
                          )
      // PostDetailViewModel needs only a post use case.
      43 -> content.PostDetailViewModel(
                          ViewModelComponent.newPostUseCase(viewModelComponent)
                          )
      // SettingsStateViewModel is built from one new setting use case.
      44 -> app.home2.SettingsStateViewModel(
                          ViewModelComponent.newSettingUseCase(viewModelComponent)
                          )
      // DataSettingsViewModel takes dataStore and the gacha transaction repository directly from
      // provider fields.
      45 -> home.DataSettingsViewModel(
                          applicationComponent.dataStore.get(),
                          applicationComponent.gachaTransactionRepository.get()
                          )
      // ChatRoomEntryViewModel pairs saved state with the chat room use case.
      46 -> chat.ChatRoomEntryViewModel(
                          viewModelComponent.savedStateHandle,
                          applicationComponent.chatRoomUseCaseImpl.get()
                          )
      // SignUpUseCaseImpl wraps SignUpRepositoryImpl over signUpApi. The view model takes twenty
      // positional arguments, ending with the AdMob repository and the app preference.
      47 -> onboarding.SignUpViewModel(
                          ContextUtils.findApplication(applicationComponent.contextModule.source as Context)
                            .also { ProvisionChecks.checkProvided(it) },
                          applicationComponent.chatRoomUseCaseImpl.get(),
                          SignUpUseCaseImpl(
                            SignUpRepositoryImpl(viewModelComponent.applicationComponent.signUpApi.get()),
                                                                  viewModelComponent.applicationComponent.errorHandler.get()),
                          ViewModelComponent.newSessionUseCase(viewModelComponent),
                          ApplicationComponent.createCharactersUseCase(applicationComponent),
                          ViewModelComponent.newPushTokenUseCase(viewModelComponent),
                          ViewModelComponent.newDailyBonusUseCase(viewModelComponent),
                          applicationComponent.propertiesUseCase.get(),
                          ViewModelComponent.newMeUseCase(viewModelComponent),
                          ViewModelComponent.newEnumsUseCase(viewModelComponent),
                          ViewModelComponent.newReferralUseCase(viewModelComponent),
                          ApplicationComponent.createAssetsUseCase(applicationComponent),
                          ApplicationComponent.createBottomModalsUseCase(applicationComponent),
                          ApplicationComponent.createFirebaseMessagingRepository(applicationComponent),
                          applicationComponent.bannersRepositoryImpl.get(),
                          applicationComponent.gachaTransactionRepository.get(),
                          ApplicationComponent.createAdMobRepository(applicationComponent),
                          ApplicationComponent.createAppPreference(applicationComponent)
                          )
      // MyProfileViewModel takes only a me use case.
      48 -> home.MyProfileViewModel(
                          ViewModelComponent.newMeUseCase(viewModelComponent)
                          )
      // PasswordViewModel is built from one new setting use case.
      49 -> app.home2.PasswordViewModel(
                          ViewModelComponent.newSettingUseCase(viewModelComponent)
                          )
      // This is the app.home2 ProfileViewModel, which takes the same single me use case as the
      // userprofile one in id 40.
      50 -> app.home2.ProfileViewModel(
                          ViewModelComponent.newMeUseCase(viewModelComponent)
                          )
      // It receives the same three arguments as home.HomeViewModel in id 3, in the same order.
      51 -> app.home2.HomeViewModel(
                          applicationComponent.propertiesUseCase.get(),
                          applicationComponent.createAlarmPreference(),
                          ViewModelComponent.newMeUseCase(viewModelComponent)
                          )
      // ChatRoomViewModel2 is the last id. Any id above it reaches else and throws.
      52 -> app.chat3.ChatRoomViewModel2(
                          viewModelComponent.savedStateHandle,
                          applicationComponent.chatRoomUseCaseImpl.get()
                          )
      else -> throw AssertionError(id)
    }
  }
}
