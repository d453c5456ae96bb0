/*
 * Runs sign-up on SignUpViewModel and NicknameViewModel, calling the step functions
 * CharacterListLoader, SignUpProcessor, fetchCoin, completeSignUp, applyLocale and
 * SignUpDestinationNavigator directly inside runBlocking. The first test walks the success path in
 * order: nickname check, sign-up post, an invite code from a second user on the same server,
 * marketing consent, then a destination with a language. After each step it checks currentPage or
 * actionState and reads the new user back through meApi. loggedInAs puts a login token into
 * AppPreference; the tests find that token cleared after each sign-up attempt that had one. The
 * last test covers each refusal and what it leaves behind.
 */
package jobs

import action.NavigateToMain
import android.app.Application
import app.download.InputValidationResult
import app.download.InputValidator
import app.events.ActionDone
import app.events.ServerErrorAction
import app.home4.CharacterListLoader
import app.home4.NicknameViewModel
import app.home4.SignUpDestinationNavigator
import app.home4.SignUpProcessor
import app.home4.SignUpViewModel
import app.home4.applyLocale
import app.home4.completeSignUp
import app.home4.fetchCoin
import app.home4.validateNickname
import app.main.TestAppGraph
import app.notification.NotificationHost
import app.rewards.RewardAdManager
import app.signup2.ChooseDestination
import app.signup2.NotSelected
import app.signup2.PresetSelected
import app.signup2.SelectCharacterLanguage
import app.signup2.ShowInvitationButtons
import app.signup2.ShowInvitationDialog
import app.signup2.TutorialsLoaded
import app.signup2.Valid
import com.prinovio.loki.data.core.network.AdMobApi
import com.prinovio.loki.data.core.network.AssetsApi
import com.prinovio.loki.data.core.network.DefaultProfileImagesApi
import com.prinovio.loki.data.core.network.InviteCodesApi
import com.prinovio.loki.data.core.network.ModerationApi
import com.prinovio.loki.data.core.network.SignUpApi
import com.prinovio.loki.domain.account.model.SignUpInfo
import com.prinovio.loki.domain.account.usecase.SignUpUseCaseImpl
import com.prinovio.loki.domain.assets.usecase.AssetsUseCaseImpl
import com.prinovio.loki.domain.core.model.CharacterLocale
import com.prinovio.loki.domain.policy.usecase.ModerationUseCaseImpl
import com.prinovio.loki.domain.user.usecase.ReferralUseCaseImpl
import com.prinovio.loki.feature.core.preference.AppPreference
import data.assets.AssetsRepositoryImpl
import id.EmailMarketingDone
import id.SignUp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import kotlinx.collections.immutable.persistentListOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pairs.GsonPairSource
import repositories.SignUpRepositoryImpl
import repositories.ThreePartRepository
import stubserver.StubServer

/**
 * Job 2: sign-up (onboarding.SignUpViewModel, built with SwitchingProvider 47's arguments, and the
 * nickname check of app.home4.NicknameViewModel, SwitchingProvider 33): the nickname is checked,
 * age, gender and nickname are posted to the sign-up API, then the invite code, the marketing
 * consent and the character language reach the server's new user.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JobsASignUpTest {
    /**
     * No one is signed in at first; each test signs in or signs up by itself.
     */
    private val graph = TestAppGraph(StubServer().apply { start() })

    @After
    fun stop() = graph.shutdown()

    /**
     * Builds a new SignUpViewModel on every call from the graph's use cases and hand-built
     * referral, asset and ad pieces.
     */
    private fun signUpViewModel() = SignUpViewModel(
        graph.application,
        graph.chatRoomUseCase(),
        SignUpUseCaseImpl(SignUpRepositoryImpl(graph.api<SignUpApi>()), graph.errorHandler),
        graph.sessionUseCase(),
        graph.charactersUseCase(),
        graph.pushTokenUseCase(),
        graph.dailyBonusUseCase(),
        graph.propertiesUseCase(),
        graph.meUseCase(),
        graph.enumsUseCase(),
        ReferralUseCaseImpl(
            ThreePartRepository(graph.api<InviteCodesApi>(),
                ThreePartRepository(graph.meApi, graph.api<DefaultProfileImagesApi>(), graph.gson), graph.gson),
            graph.errorHandler),
        AssetsUseCaseImpl(AssetsRepositoryImpl(graph.database, graph.api<AssetsApi>())),
        graph.bottomModalsUseCase(),
        graph.tokenProvider(),
        NotificationHost(graph.application),
        RewardAdManager(graph.application),
        ThreePartRepository(graph.errorHandler, graph.gson, graph.api<AdMobApi>()),
        AppPreference(graph.application),
    )

    /**
     * The check's result is read from validationState after validateNickname returns.
     */
    private fun nicknameViewModel() = NicknameViewModel(
        ModerationUseCaseImpl(GsonPairSource(graph.gson, graph.api<ModerationApi>()), graph.errorHandler), InputValidator())

    /**
     * Reads the signed-in user's info; the !! fails the test on an empty body.
     */
    private fun me() = runBlocking { graph.meApi.getMeUserInfo() }.body()!!

    /** The sign-in stand-in's token, as the login screen leaves it for sign-up. */
    private fun SignUpViewModel.loggedInAs(uid: String) = apply { appPreference.loginAuthToken = "local:$uid:google.com" }

    @Test
    fun aNewUserSignsUpAndTheInviteCodeConsentAndLanguageReachTheServer() {
        // A second graph on the same server, signed in as "friend", supplies the invitation code
        // that the new user redeems later.
        val friend = TestAppGraph.signedIn("friend", graph.server)
        val friendsCode = runBlocking { friend.meApi.getInvitationCode() }.body()!!.code!!

        val nickname = nicknameViewModel()
        runBlocking { nickname.validateNickname("hana") }
        assertEquals(InputValidationResult.VALID, nickname.validationState.value)

        // For "hana" the token set here is local:hana:google.com.
        val viewModel = signUpViewModel().loggedInAs("hana")
        // Loads the tutorial characters; the first one is used as the chosen character in every
        // step below.
        runBlocking { CharacterListLoader(viewModel) }
        val character = viewModel.uiState.value.characters.first().signUpTutorialsCharacter
        runBlocking {
            // Signs up with gender female, age "24" and preset profile image "9062", leaving the
            // character locale null.
            SignUpProcessor(this, viewModel, SignUp(character, "hana", SignUpInfo.Gender.Female, "24", PresetSelected("9062", ""), characterLocale = null))
        }
        // Exactly one sign-up POST must have been recorded, and its text must contain the
        // nickname, the lowercase gender and the age.
        val posted = graph.sent.single { it.startsWith("POST /api/loki/signup ") }
        assertTrue(posted, listOf("hana", "female", "24").all { it in posted })
        assertEquals(ShowInvitationButtons(character, "hana", SignUpInfo.Gender.Female, "24"), viewModel.currentPage)
        // A successful sign-up leaves no login token in AppPreference.
        assertEquals(null, viewModel.appPreference.loginAuthToken)
        val user = me()
        // The server's user carries the view model's userId, the nickname and the preset image's
        // id.
        assertEquals(listOf(viewModel.userId, "hana", "9062"), listOf(user.id, user.nickname, user.profileImage?.id))
        // Coins are read before the code is redeemed, so the bonus can be checked as a difference.
        val coinsBefore = runBlocking { graph.meApi.getCoins() }.body()!!.coin

        viewModel.setCurrentPage(ShowInvitationDialog(character, "hana", SignUpInfo.Gender.Female, "24", null, null))
        runBlocking { viewModel.fetchCoin(friendsCode) }
        val coins = runBlocking { graph.meApi.getCoins() }.body()!!.coin
        // For example, 100 coins before redeeming the friend's code must become 150.
        assertEquals(coinsBefore + 50, coins)
        // The dialog's state becomes Valid, holding the code and the new coin total.
        assertEquals(Valid(friendsCode, coins), (viewModel.currentPage as ShowInvitationDialog).state)

        // Passing true agrees to marketing. The server's user then has marketingAgreed, and the
        // action is an ActionDone carrying EmailMarketingDone.
        runBlocking { viewModel.completeSignUp(true) }
        assertEquals(true, me().marketingAgreed)
        assertTrue(viewModel.uiState.value.actionState.let { it is ActionDone && it.event is EmailMarketingDone })

        viewModel.navigateBack()
        viewModel.showSignUpTutorials()
        // navigateBack followed by showSignUpTutorials must land on ChooseDestination, with the
        // same character, nickname, gender and age.
        assertEquals(ChooseDestination(character, "hana", SignUpInfo.Gender.Female, "24"), viewModel.currentPage)
        // Choosing Home with Korean ends in NavigateToMain, and the server stores Korean as the
        // user's character locale.
        runBlocking { SignUpDestinationNavigator(this, CharacterLocale.Korean, viewModel, SignUpInfo.Destination.Home) }
        assertEquals(ActionDone(NavigateToMain), viewModel.uiState.value.actionState)
        assertEquals("Korean", me().characterLocale?.name)
    }

    /** The language step offers the server's character languages, the device's preselected. */
    @Test
    fun theLanguageStepOffersTheServersLanguages() {
        // Signs in as "ivy" directly, without running sign-up.
        graph.signIn("ivy")
        val viewModel = signUpViewModel()
        runBlocking { CharacterListLoader(viewModel) }
        val character = viewModel.uiState.value.characters.first().signUpTutorialsCharacter
        viewModel.setCurrentPage(ChooseDestination(character, "ivy", SignUpInfo.Gender.Female, "24"))
        // With ChatRoom as the destination, applyLocale moves to SelectCharacterLanguage with
        // English preselected and the list English, Japanese, Korean.
        runBlocking { viewModel.applyLocale(SignUpInfo.Destination.ChatRoom) }
        assertEquals(
            SelectCharacterLanguage(character, "ivy", SignUpInfo.Gender.Female, "24", CharacterLocale.English,
                persistentListOf(CharacterLocale.English, CharacterLocale.Japanese, CharacterLocale.Korean), SignUpInfo.Destination.ChatRoom),
            viewModel.currentPage)
    }

    @Test
    fun rejectedNicknamesMissingTokensRepeatedSignUpsAndUnknownCodesStopTheFlow() {
        val nickname = nicknameViewModel()
        runBlocking { nickname.validateNickname("h") }
        // A one-letter nickname is too short.
        assertEquals(InputValidationResult.LESS_THAN_MINIMUM_LENGTH, nickname.validationState.value)
        runBlocking { nickname.validateNickname("ha na!") }
        // The space and the "!" count as wrong characters.
        assertEquals(InputValidationResult.CONTAINS_WRONG_CHARACTER, nickname.validationState.value)
        runBlocking { nickname.validateNickname("scammer") }
        // "scammer" passes the length and character checks but breaks the nickname policy.
        assertEquals(InputValidationResult.VIOLATE_NICKNAME_POLICY, nickname.validationState.value)

        // No token was set with loggedInAs, so this sign-up fails with ServerErrorAction and no
        // sign-up POST is recorded.
        val viewModel = signUpViewModel()
        runBlocking { CharacterListLoader(viewModel) }
        val character = viewModel.uiState.value.characters.first().signUpTutorialsCharacter
        val signUp = SignUp(character, "hana", SignUpInfo.Gender.Male, "30", NotSelected, characterLocale = null)
        runBlocking { SignUpProcessor(this, viewModel, signUp) }
        assertTrue(viewModel.uiState.value.actionState is ServerErrorAction)
        assertTrue(graph.sent.none { it.startsWith("POST /api/loki/signup ") })

        // graph.signUp makes "taken" an existing user before the second attempt uses that
        // identity.
        graph.signUp("taken")
        viewModel.loggedInAs("taken")
        // Replaces the earlier error with LikeEvent, so the next check sees a fresh
        // ServerErrorAction.
        viewModel.setState(app.events.LikeEvent)
        runBlocking { SignUpProcessor(this, viewModel, signUp) }
        assertTrue(viewModel.uiState.value.actionState is ServerErrorAction)
        // The refused repeat sign-up still leaves no login token and no session token.
        assertEquals(null, viewModel.appPreference.loginAuthToken)
        assertEquals(null, runBlocking { graph.sessionRepository.observeToken().first() })

        // Signing in as "hana" gives fetchCoin a session. With an unknown code, the dialog's state
        // becomes TutorialsLoaded instead of Valid.
        graph.signIn("hana")
        viewModel.setCurrentPage(ShowInvitationDialog(character, "hana", SignUpInfo.Gender.Male, "30", null, null))
        runBlocking { viewModel.fetchCoin("NOSUCHCODE") }
        assertEquals(TutorialsLoaded, (viewModel.currentPage as ShowInvitationDialog).state)
    }
}
