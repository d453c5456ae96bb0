package app.signup.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.download.InputValidationResult
import app.events.ActionDone
import app.home4.BottomModalLoader
import app.home4.CharacterListLoader
import app.home4.DailyRewardLoader
import app.home4.NicknameViewModel
import app.home4.SignUpDestinationNavigator
import app.home4.SignUpProcessor
import app.home4.SignUpViewModel
import app.home4.TutorialsCallbacks
import app.home4.applyLocale
import app.home4.completeSignUp
import app.home4.fetchCoin
import app.home4.loadEnums
import app.home4.validateNickname
import app.signup.viewmodel.SayCongratulationsCoroutine
import app.signup2.ChooseDestination
import app.signup2.GenderSelection
import app.signup2.Greeting
import app.signup2.InitialPage
import app.signup2.NotSelected
import app.signup2.PresetSelected
import app.signup2.SayCongratulations
import app.signup2.SayProfileImageInstructions
import app.signup2.SelectCharacterLanguage
import app.signup2.SetAge
import app.signup2.SetNickname
import app.signup2.ShowDailyBonus
import app.signup2.ShowInvitationButtons
import app.signup2.ShowInvitationDialog
import app.signup2.ShowMarketingConsentOffer
import app.signup2.ShowWelcomeBonus
import app.signup2.Valid
import coil.compose.AsyncImage
import com.prinovio.loki.R
import com.prinovio.loki.domain.account.model.SignUpInfo
import com.prinovio.loki.domain.contents.model.SignUpTutorialsCharacter
import com.prinovio.loki.domain.core.model.CharacterLocale
import id.EmailMarketingDone
import id.SignUp
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The sign-up flow, one step at a time as [viewModel]'s uiState names it: the character, its
 * greeting, the age, the nickname (checked by the moderation service), the profile image, the
 * gender and the post to the sign-up API, then the invite code, the bonuses, the marketing
 * consent, the destination and the character language. Navigation that leaves sign-up goes to
 * [onResult].
 */
@Composable
fun SignUpFlowScreen(
    onResult: (Any?) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: SignUpViewModel = hiltViewModel(),
    nicknameViewModel: NicknameViewModel = hiltViewModel(),
    profileImages: TutorialsCallbacks = hiltViewModel(),
) {
    val uiState by viewModel.uiState.collectAsState()
    val scope = viewModel.viewModelScope

    // The characters and the age ranges are loaded once, when sign-up opens.
    LaunchedEffect(viewModel) {
        CharacterListLoader(viewModel)
        viewModel.loadEnums()
    }

    // A finished action either moves the flow on (the consent was saved) or leaves sign-up.
    LaunchedEffect(uiState.actionState) {
        val action = (uiState.actionState as? ActionDone)?.event ?: return@LaunchedEffect
        if (action is EmailMarketingDone) {
            viewModel.showSignUpTutorials()
        } else {
            onResult(action)
        }
    }

    Column(
        modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        when (val step = uiState.step) {
            InitialPage -> uiState.characters.forEach { character ->
                OutlinedButton(
                    onClick = { viewModel.setCurrentPage(Greeting(character.signUpTutorialsCharacter)) },
                    modifier = Modifier.fillMaxWidth(),
                ) { Text(character.characterName) }
            }

            is Greeting -> {
                CharacterMessages(step.character, step.character.greet1Messages + step.character.greet2Messages)
                NextButton(R.string.signup_next) {
                    val ages = viewModel.enumsValue?.ages.orEmpty().map { it.ordinal }
                    viewModel.setCurrentPage(SetAge(step.character, ageRanges = ages))
                }
            }

            is SetAge -> {
                CharacterMessages(step.character, step.character.setAgeMessage)
                step.ages.forEach { age ->
                    OutlinedButton(
                        onClick = { viewModel.setCurrentPage(SetNickname(step.character, age = age.value, ageRanges = step.ageRanges)) },
                        modifier = Modifier.fillMaxWidth(),
                    ) { Text(age.label) }
                }
            }

            is SetNickname -> {
                CharacterMessages(step.character, step.character.nicknameInputMessage)
                var nickname by remember(step) { mutableStateOf(step.nickname.orEmpty()) }
                val validation by nicknameViewModel.validationState.collectAsState()
                OutlinedTextField(
                    value = nickname,
                    onValueChange = { typed ->
                        nickname = typed
                        nicknameViewModel.validationJob?.cancel()
                        nicknameViewModel.validationState.value = InputValidationResult.ON_DEBOUNCE
                        nicknameViewModel.validationJob = nicknameViewModel.viewModelScope.launch {
                            nicknameViewModel.validateNickname(typed)
                        }
                    },
                    placeholder = { Text(stringResource(R.string.signup_text_field_nickname_placeholder)) },
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = true,
                )
                val message = when (validation) {
                    InputValidationResult.LESS_THAN_MINIMUM_LENGTH -> if (nickname.isEmpty()) R.string.nickname_empty else R.string.nickname_too_short
                    InputValidationResult.CONTAINS_WRONG_CHARACTER -> R.string.nickname_invalid
                    InputValidationResult.VIOLATE_NICKNAME_POLICY -> R.string.nickname_policy_violation
                    else -> null
                }
                if (message != null) Text(stringResource(message))
                NextButton(R.string.signup_next, enabled = validation == InputValidationResult.VALID) {
                    viewModel.setCurrentPage(SayProfileImageInstructions(step.character, nickname, step.age))
                }
            }

            is SayProfileImageInstructions -> {
                Text(stringResource(R.string.signup_profile_image_title))
                CharacterMessages(step.character, step.character.profileImageSelectionMessage)
                val presets by profileImages.presets.collectAsState(initial = emptyList())
                val selection by profileImages.profileImageSelection.collectAsState()
                presets.chunked(3).forEach { row ->
                    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                        row.forEach { preset ->
                            val picked = (selection as? PresetSelected)?.selectedProfileId == preset.id
                            AsyncImage(
                                model = preset.thumbnailUrl,
                                contentDescription = preset.id,
                                modifier = Modifier.size(if (picked) 80.dp else 64.dp).clip(CircleShape)
                                    .clickable { profileImages.state.value = PresetSelected(preset.id, preset.thumbnailUrl) },
                                contentScale = ContentScale.Crop,
                            )
                        }
                    }
                }
                NextButton(R.string.signup_next) {
                    viewModel.setCurrentPage(
                        GenderSelection(step.character, step.nickname, null, step.age, selection, deviceCharacterLocale()),
                    )
                }
            }

            is GenderSelection -> {
                CharacterMessages(step.character, step.character.genderSelectionMessage)
                Text(stringResource(R.string.profile_gender))
                listOf(
                    SignUpInfo.Gender.Female to R.string.profile_gender_female,
                    SignUpInfo.Gender.Male to R.string.profile_gender_male,
                    SignUpInfo.Gender.NonBinary to R.string.profile_gender_other,
                ).forEach { (gender, label) ->
                    val choose = { viewModel.setCurrentPage(step.copy(gender = gender)) }
                    if (step.gender == gender) {
                        Button(onClick = choose, modifier = Modifier.fillMaxWidth()) { Text(stringResource(label)) }
                    } else {
                        OutlinedButton(onClick = choose, modifier = Modifier.fillMaxWidth()) { Text(stringResource(label)) }
                    }
                }
                NextButton(R.string.signup_continue, enabled = step.gender != null) {
                    val gender = step.gender ?: return@NextButton
                    scope.launch {
                        SignUpProcessor(
                            this,
                            viewModel,
                            SignUp(step.character, step.nickname, gender, step.age, step.profileImageSelection, characterLocale = step.characterLocale),
                        )
                    }
                }
            }

            is ShowInvitationButtons -> {
                CharacterMessages(step.character, step.character.invitationCodeMessage)
                NextButton(R.string.menu_host_invite_code) {
                    viewModel.setCurrentPage(ShowInvitationDialog(step.character, step.nickname, step.gender, step.age, null, null))
                }
                NextButton(R.string.common_skip) {
                    scope.launch { sayCongratulations(viewModel, step.character, step.nickname, step.gender, step.age) }
                }
            }

            is ShowInvitationDialog -> {
                CharacterMessages(step.character, step.character.invitationCodeMessage)
                var code by remember { mutableStateOf(step.inviteCode.orEmpty()) }
                OutlinedTextField(value = code, onValueChange = { code = it }, modifier = Modifier.fillMaxWidth(), singleLine = true)
                val reward = step.state as? Valid
                if (reward == null) {
                    NextButton(R.string.common_confirm, enabled = code.isNotEmpty()) {
                        scope.launch { viewModel.fetchCoin(code) }
                    }
                } else {
                    Text("+${reward.invitationRewardCoin}")
                }
                NextButton(if (reward == null) R.string.common_skip else R.string.common_next) {
                    scope.launch { sayCongratulations(viewModel, step.character, step.nickname, step.gender, step.age) }
                }
            }

            is SayCongratulations -> CharacterMessages(step.character, step.character.registrationCompleteMessage)

            is ShowWelcomeBonus -> {
                CharacterMessages(step.character, step.character.registrationCompleteMessage)
                Text("+${step.welcomeBonus}")
                NextButton(R.string.common_next) { scope.launch { DailyRewardLoader(this, viewModel) } }
            }

            is ShowDailyBonus -> {
                Text(step.todayLabel)
                Text("+${step.todayRewards}")
                NextButton(R.string.common_next) { scope.launch { BottomModalLoader(this, viewModel) } }
            }

            is ShowMarketingConsentOffer -> {
                Text(step.marketingConsentOffer.title)
                Text(step.marketingConsentOffer.body)
                Button(onClick = { scope.launch { viewModel.completeSignUp(true) } }, modifier = Modifier.fillMaxWidth()) {
                    Text(step.marketingConsentOffer.buttonText)
                }
                OutlinedButton(onClick = { scope.launch { viewModel.completeSignUp(false) } }, modifier = Modifier.fillMaxWidth()) {
                    Text(step.marketingConsentOffer.secondaryButtonTitle ?: stringResource(R.string.common_skip))
                }
            }

            is ChooseDestination -> {
                CharacterMessages(step.character, step.character.dmInduceMessages)
                SignUpInfo.Destination.entries.forEach { destination ->
                    OutlinedButton(onClick = { scope.launch { viewModel.applyLocale(destination) } }, modifier = Modifier.fillMaxWidth()) {
                        Text(destination.name)
                    }
                }
            }

            is SelectCharacterLanguage -> {
                Text(stringResource(R.string.settings_character_language))
                var locale by remember(step) { mutableStateOf(step.defaultLocale) }
                step.localeList.forEach { candidate ->
                    Row(
                        modifier = Modifier.fillMaxWidth().clickable { locale = candidate },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(if (candidate == locale) "● ${candidate.name}" else "○ ${candidate.name}")
                    }
                }
                NextButton(R.string.signup_continue) {
                    scope.launch { SignUpDestinationNavigator(this, locale, viewModel, step.destination) }
                }
            }

            // Steps that this screen has no controls for show the character's name only.
            else -> (step as? app.signup2.CharacterProvider)?.let { Text(it.character.character.name) }
        }
    }
}

/** The character's name and the server's lines for the current step, in the order given. */
@Composable
private fun CharacterMessages(character: SignUpTutorialsCharacter, messages: List<SignUpTutorialsCharacter.Message>) {
    Text(character.character.name)
    messages.forEach { Text(it.text) }
}

/** A full-width button labelled with the string [label]. */
@Composable
private fun NextButton(label: Int, enabled: Boolean = true, onClick: () -> Unit) {
    Button(onClick = onClick, enabled = enabled, modifier = Modifier.fillMaxWidth()) { Text(stringResource(label)) }
}

/** Ends the invite code step: the congratulations, then the welcome bonus that the properties give. */
private suspend fun CoroutineScope.sayCongratulations(
    viewModel: SignUpViewModel,
    character: SignUpTutorialsCharacter,
    nickname: String,
    gender: SignUpInfo.Gender,
    age: String,
) {
    SayCongratulationsCoroutine(id.SayCongratulations(character, nickname, gender, age), viewModel, null)
        .invoke(this)
}

/** The character language of the device's language, as the language step preselects it; others get English. */
private fun deviceCharacterLocale(): CharacterLocale = when (Locale.getDefault().displayLanguage) {
    Locale.KOREAN.displayLanguage -> CharacterLocale.Korean
    Locale.JAPANESE.displayLanguage -> CharacterLocale.Japanese
    else -> CharacterLocale.English
}
