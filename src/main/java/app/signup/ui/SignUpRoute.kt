/*
 * Draws the sign-up flow by collecting the view model's uiState and the nickname check's result,
 * then choosing what to draw from the type of uiState.step. Most steps show the character's name
 * and current line through CharacterLines, whose optional onSaid callback runs in an effect keyed
 * on the line index, so each index change shows the next line and restarts the wait. Input steps
 * add NicknameField or InvitationCodeField, which keep their typed text in remembered state and
 * pass it to the one shared actions dispatcher. Below the step's content, animated panels show the
 * profile image buttons and the way-out choices, and the preset images are layered over the whole
 * column. Two effects run beside the drawing: one starts loading when a view model first appears,
 * the other reacts to each finished action in actionState.
 */
package app.signup.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.download.InputValidationResult
import app.events.ActionDone
import app.home4.NicknameViewModel
import app.home4.RewardReceiver
import app.home4.SignUpViewModel
import app.home4.TutorialsCallbacks
import app.home4.UserDailyRewardAdLoader
import app.home4.loadEnums
import app.home4.onBaseIntent
import app.home4.SignUpCompletionCoroutine
import app.loader.SignUpLambda
import app.signup2.CharacterProvider
import app.signup2.ChooseDestination
import app.signup2.CodeComplete
import app.signup2.Complete
import app.signup2.ConfirmAge
import app.signup2.ConfirmingNickname
import app.signup2.GenderSelection
import app.signup2.Greeting
import app.signup2.InProgress
import app.signup2.InitialPage
import app.signup2.Page
import app.signup2.SayCongratulations
import app.signup2.SayProfileImageInstructions
import app.signup2.SelectCharacterLanguage
import app.signup2.SetAge
import app.signup2.SetNicknameStep
import app.signup2.ShowDailyBonus
import app.signup2.ShowInvitationButtons
import app.signup2.ShowInvitationDialog
import app.signup2.ShowMarketingConsentOffer
import app.signup2.ShowWelcomeBonus
import app.signup2.Submit
import app.signup2.Valid
import com.prinovio.loki.R
import com.prinovio.loki.domain.contents.model.SignUpTutorialsCharacter
import feature.gacha.ui.backgroundColorOf
import home.ViewModelActionCallback
import id.BonusReceived
import id.DailyBonus
import id.EmailMarketingDone
import kotlinx.coroutines.launch
import signup.ui.DelayedValueCallback
import signup.ui.GenderSelectionScreen
import signup.ui.OutlinedTextFieldContent
import signup.ui.SignUpResultContent
import signup.ui.SignUpStepHandler
import signup.ui.audioWaitThenAdvanceOrFinish
import signup.ui.audioWaitThenAdvanceOrNotify
import signup.ui.audioWaitThenNotify
import signup.ui.audioWaitThenNotifyB
import signup.ui.showStateContent

/**
 * The sign-up route (kind 26 of the root graph): the steps of [viewModel]'s uiState, each with the
 * first commit's step content — the age grid (showStateContent), the nickname field's decoration
 * (OutlinedTextFieldContent) with its filter and check (SignUpLambda kinds 10 and 16), the profile
 * image panel (ProfileDialogContent) and presets (ProfileImageRoute), the gender choice
 * (GenderSelectionScreen, SignUpLambda kind 15), the invite code (SignUpLambda kind 14,
 * SignUpStepHandler), the bonuses and the consent (ViewModelActionCallback, SignUpLambda kind 11,
 * SignUpCompletionCoroutine) and the destination and language (SignUpResultContent) — and the
 * character's lines, which move the message steps on once said (the signup.ui waits and
 * [onBaseIntent]). Every action goes through the dispatcher SignUpLambda kind 16; navigation that
 * leaves sign-up goes to [onResult].
 */
@Composable
fun SignUpRoute(
    onResult: (Any?) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: SignUpViewModel = hiltViewModel(),
    nicknameViewModel: NicknameViewModel = hiltViewModel(),
    profileImages: TutorialsCallbacks = hiltViewModel(),
) {
    // Collecting as state makes each uiState change recompose the route; the step and actionState
    // read below both come from this one value.
    val uiState by viewModel.uiState.collectAsState()
    // The latest nickname check result, which NicknameField uses both to pick its message and to
    // decide whether the keyboard's done action sends.
    val validation by nicknameViewModel.validationState.collectAsState()
    val scope = rememberCoroutineScope()
    // Remembered per view model pair so the dispatcher keeps its identity across recompositions;
    // NicknameField keys its own remembered filter on it, so a fresh instance on every frame would
    // rebuild that filter each time.
    val actions = remember(viewModel, nicknameViewModel) {
        SignUpLambda(16, viewModel, navigation2.ActionHandler(nicknameViewModel, 8))
    }
    // Remembered per view model so the same lambda is handed to the character line waits on each
    // recomposition.
    val onTutorialAction: (Any?) -> Any? = remember(viewModel) { { action -> viewModel.onBaseIntent(action) } }

    // The characters and the age ranges are loaded once, when sign-up opens.
    LaunchedEffect(viewModel) {
        // The effect is keyed on viewModel, so recomposition does not repeat these calls; only a
        // different view model instance runs them again, kind 0 first and then loadEnums.
        ViewModelActionCallback(viewModel, 0).invoke()
        viewModel.loadEnums()
    }

    // A finished action moves the flow on (the consent was saved, the daily bonus received) or
    // leaves sign-up.
    LaunchedEffect(uiState.actionState) {
        // The effect restarts for each new actionState, and anything other than ActionDone ends it
        // at once. For example, ActionDone with EmailMarketingDone opens the tutorials,
        // BonusReceived runs callback kind 5, and any other event is passed to onResult unchanged.
        when (val action = (uiState.actionState as? ActionDone)?.event ?: return@LaunchedEffect) {
            is EmailMarketingDone -> viewModel.showSignUpTutorials()
            is BonusReceived -> ViewModelActionCallback(viewModel, 5).invoke()
            else -> onResult(action)
        }
    }

    val step = uiState.step
    // Steps that carry a character take their tint from it; InitialPage, which has no character,
    // falls back to gray.
    val color = (step as? CharacterProvider)?.let { backgroundColorOf(it.character) } ?: Color.Gray
    // The steps are drawn over the app's dark background: the dark colour scheme keeps the
    // buttons' words readable on it.
    MaterialTheme(colorScheme = darkColorScheme()) {
        Box(modifier.fillMaxSize()) {
            // Stacks the step's content with 12dp between items; the two animated panels below
            // join the same column after it.
            Column(
                modifier = Modifier.fillMaxSize().padding(vertical = 24.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Branches match on the step's type, with InitialPage matched by identity; steps
                // without a branch, such as NoPage, draw nothing here, though the panels below can
                // still appear.
                when (step) {
                    // One button per loaded character, so an empty list draws no buttons; a tap
                    // moves to that character's greeting.
                    InitialPage -> uiState.characters.forEach { character ->
                        OutlinedButton(
                            onClick = { viewModel.setCurrentPage(Greeting(character.signUpTutorialsCharacter)) },
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                        ) { Text(character.characterName) }
                    }

                    is Greeting -> CharacterLines(step.character, step.character.greet1Messages + step.character.greet2Messages) { messages, said, index ->
                        audioWaitThenAdvanceOrFinish(messages, onTutorialAction, said, index)
                    }

                    is SetAge -> {
                        // Without onSaid, only the first age message is shown and nothing here
                        // moves the index on; the grid's picks go to actions.
                        CharacterLines(step.character, step.character.setAgeMessage)
                        showStateContent(color, step, actions)
                    }

                    is ConfirmAge -> CharacterLines(step.character, step.character.confirmAgeMessage) { _, said, _ ->
                        audioWaitThenNotifyB(onTutorialAction, said)
                    }

                    is SetNicknameStep -> {
                        // As with the age step, only the first input message is shown and the
                        // lines do not advance here.
                        CharacterLines(step.character, step.character.nicknameInputMessage)
                        // No initial text is passed, so the field starts empty whenever this step
                        // enters composition.
                        NicknameField(validation, color, actions)
                    }

                    is ConfirmingNickname -> CharacterLines(step.character, SignUpScreenStateNickname(step.nickname, step.character.nicknameInputDoneMessage)) { messages, said, index ->
                        audioWaitThenAdvanceOrNotify(messages, onTutorialAction, said, index)
                    }

                    is SayProfileImageInstructions -> CharacterLines(step.character, step.character.profileImageSelectionMessage)

                    is Complete -> CharacterLines(step.character, step.character.profileImageSelectionDoneMessage) { _, said, _ ->
                        audioWaitThenNotify(onTutorialAction, said)
                    }

                    is GenderSelection -> {
                        CharacterLines(step.character, step.character.genderSelectionMessage)
                        // The gender handler wraps actions in a new ActionHandler of kind 11 on
                        // each pick, and the kind 15 lambda ties this step to actions; both are
                        // rebuilt on every recomposition.
                        GenderSelectionScreen(
                            uiState.actionState,
                            step.gender,
                            color,
                            { gender -> navigation2.ActionHandler(actions, 11).invoke(gender) },
                            SignUpLambda(15, step, actions),
                            Modifier.fillMaxWidth(),
                        )
                    }

                    is ShowInvitationButtons -> {
                        CharacterLines(step.character, step.character.invitationCodeMessage)
                        // The click goes through TutorialClickAction kind 2 over the dispatcher,
                        // bound to a new instance on each recomposition.
                        Button(onClick = TutorialClickAction(actions, 2)::invoke, modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp)) {
                            Text(stringResource(R.string.signup_invitation_code))
                        }
                        // Skip sends a congratulations action built from the step's character,
                        // nickname, gender and age directly to actions, without any code entry.
                        OutlinedButton(
                            onClick = { actions(id.SayCongratulations(step.character, step.nickname, step.gender, step.age)) },
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                        ) { Text(stringResource(R.string.common_skip)) }
                    }

                    is ShowInvitationDialog -> {
                        // Repeats the buttons step's invitation line so the text stays the same
                        // while the code field appears.
                        CharacterLines(step.character, step.character.invitationCodeMessage)
                        // The field keeps its own typed code and reads the server's verdict from
                        // step.
                        InvitationCodeField(step, actions)
                    }

                    is SayCongratulations -> CharacterLines(step.character, step.character.registrationCompleteMessage)

                    is ShowWelcomeBonus -> {
                        // Repeats the congratulations step's line, so the character's words do not
                        // change when the bonus appears.
                        CharacterLines(step.character, step.character.registrationCompleteMessage)
                        // A welcomeBonus of 100 is shown as "+100".
                        Text("+${step.welcomeBonus}", modifier = Modifier.padding(horizontal = 24.dp))
                        // Callback kind 4 is itself the click handler and is passed to onClick as
                        // it stands.
                        Button(onClick = ViewModelActionCallback(viewModel, 4), modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp)) {
                            Text(stringResource(R.string.common_next))
                        }
                    }

                    is ShowDailyBonus -> {
                        // The daily bonus draws no character lines, only today's label and its
                        // reward.
                        Text(step.todayLabel, modifier = Modifier.padding(horizontal = 24.dp))
                        Text("+${step.todayRewards}", modifier = Modifier.padding(horizontal = 24.dp))
                        // The bonus is claimed through SignUpLambda kind 11, which tracks the click and
                        // sends DailyBonus on; the claim's result (BonusReceived) moves the flow on.
                        val claim = SignUpLambda(11, step, { action: Any? ->
                            val bonus = action as DailyBonus
                            // Launched in the view model's scope, not the composition's, so the
                            // claim keeps running if this step leaves the screen.
                            viewModel.viewModelScope.launch {
                                // The ad loader is called only when the DailyBonus asks for an ad;
                                // the reward call follows in the same coroutine either way.
                                if (bonus.watchAd) UserDailyRewardAdLoader(this, viewModel)
                                RewardReceiver(this, viewModel)
                            }
                        })
                        // Next passes false to the claim, which is rebuilt on each recomposition.
                        Button(onClick = { claim(false) }, modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp)) {
                            Text(stringResource(R.string.common_next))
                        }
                    }

                    is ShowMarketingConsentOffer -> {
                        // The consent offer shows its own title and body in place of character
                        // lines.
                        Text(step.marketingConsentOffer.title, modifier = Modifier.padding(horizontal = 24.dp))
                        Text(step.marketingConsentOffer.body, modifier = Modifier.padding(horizontal = 24.dp))
                        // Agreeing and declining both launch SignUpCompletionCoroutine in the view
                        // model's scope; they differ only in the first argument, true here and
                        // false on the outlined button.
                        Button(
                            onClick = { viewModel.viewModelScope.launch(block = SignUpCompletionCoroutine(true, viewModel, null)) },
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                        ) { Text(step.marketingConsentOffer.buttonText) }
                        // When the offer gives no secondary title, the shared skip string is used.
                        OutlinedButton(
                            onClick = { viewModel.viewModelScope.launch(block = SignUpCompletionCoroutine(false, viewModel, null)) },
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                        ) { Text(step.marketingConsentOffer.secondaryButtonTitle ?: stringResource(R.string.common_skip)) }
                    }

                    is ChooseDestination -> CharacterLines(step.character, step.character.dmInduceMessages)

                    else -> Unit
                }
                // The panel is shown, with its enter and exit animation, only while the step is
                // SayProfileImageInstructions. During the exit animation step has already changed,
                // so the as? cast gives null and nothing is drawn.
                AnimatedVisibility(visible = step is SayProfileImageInstructions) {
                    (step as? SayProfileImageInstructions)?.let { ProfileDialogContent(actions, it)(this) }
                }
                // Visible for both ChooseDestination and SelectCharacterLanguage, so moving
                // between those two keeps the panel up without an exit animation.
                AnimatedVisibility(visible = step is ChooseDestination || step is SelectCharacterLanguage) {
                    // The way out's buttons, and under them the language choice.
                    Column { SignUpResultContent(step, color, Modifier.fillMaxWidth(), actions) }
                }
            }
            // The presets fill the screen over the steps while the image is being picked.
            ProfileImageRoute(step, ViewModelActionCallback(viewModel, 1), navigation2.ActionHandler(viewModel, 7), Modifier.fillMaxSize(), profileImages)
        }
    }
}

/** The nickname that the confirmation lines name, put in their "<nickname>" placeholder. */
private fun SignUpScreenStateNickname(
    nickname: String,
    messages: List<SignUpTutorialsCharacter.Message>,
): List<SignUpTutorialsCharacter.Message> = app.signup2.SignUpScreenState.applyNickname(nickname, messages)

/**
 * The character's name and the line of [messages] being said. With [onSaid], the lines are said
 * one after another (onSaid waits for the line, then moves the index on or the step on).
 */
@Composable
private fun CharacterLines(
    character: SignUpTutorialsCharacter,
    messages: List<SignUpTutorialsCharacter.Message>,
    onSaid: (suspend (List<SignUpTutorialsCharacter.Message>, MutableState<SignUpTutorialsCharacter.Message>, MutableIntState) -> Unit)? = null,
) {
    // Keyed on messages, which are compared by equality: a different list resets the index to 0,
    // while a rebuilt list with the same messages keeps the position.
    val index = remember(messages) { mutableIntStateOf(0) }
    // Starts on the first message, or on Message.Empty when the list is empty.
    val said = remember(messages) { mutableStateOf(messages.firstOrNull() ?: SignUpTutorialsCharacter.Message.Empty) }
    if (onSaid != null) {
        // Restarts each time the index changes, first pointing said at the new message and then
        // waiting in onSaid. With three messages, indexes 0, 1 and 2 each run once; if onSaid then
        // sets 3, said becomes Empty.
        LaunchedEffect(messages, index.intValue) {
            said.value = messages.getOrNull(index.intValue) ?: SignUpTutorialsCharacter.Message.Empty
            onSaid(messages, said, index)
        }
    }
    // Only the name and the indexed message's text are drawn; said is not read here, and past the
    // end only the name remains.
    Column(Modifier.padding(horizontal = 24.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(character.character.name)
        messages.getOrNull(index.intValue)?.let { Text(it.text) }
    }
}

/**
 * The nickname field: each change goes through SignUpLambda kind 10 (spaces dropped, at most 20
 * characters, then checked), the check's result is shown under it, and the field's arrow or the
 * keyboard's done action sends the nickname (DelayedValueCallback).
 */
@Composable
internal fun NicknameField(validation: InputValidationResult, color: Color, actions: SignUpLambda, initial: String? = null) {
    val scope = rememberCoroutineScope()
    // Remembered without keys, so initial is read only on first composition; a later initial does
    // not reset the text.
    val text = remember { mutableStateOf(initial) }
    // The kind 10 filter writes into text and is rebuilt only when actions changes, so it keeps
    // writing to the same state.
    val onValueChange = remember(actions) { SignUpLambda(10, actions, text) }
    // A flag shared with the decoration that starts false.
    val busy = remember { mutableStateOf(false) }
    // Rebuilt on each recomposition from the current validation, and shares text, busy, scope and
    // actions with the field, so its send arrow and the keyboard's done action act on the same
    // state.
    val decoration = OutlinedTextFieldContent(
        validation,
        text,
        TextFieldDefaults.colors(),
        LocalFocusManager.current,
        scope,
        actions,
        busy,
        color,
    )
    // Shows an empty string while text is null. Each edit goes through the filter instead of
    // straight into text, so whatever the filter stores is what the field shows next. Done sends
    // only if validation is VALID when the key is pressed; otherwise the press does nothing.
    BasicTextField(
        value = text.value.orEmpty(),
        onValueChange = { onValueChange(it) },
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
        // The typed nickname is drawn light over the dark background.
        textStyle = TextStyle(color = Color.White),
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = {
            if (validation == InputValidationResult.VALID) scope.launch { DelayedValueCallback(actions, text).run() }
        }),
        decorationBox = { inner -> decoration(inner) },
    )
    val message = when (validation) {
        // An empty field reads as empty, and a typed but short one, such as "a", reads as too
        // short; VALID and any other result show no message.
        InputValidationResult.LESS_THAN_MINIMUM_LENGTH -> if (text.value.isNullOrEmpty()) R.string.nickname_empty else R.string.nickname_too_short
        InputValidationResult.CONTAINS_WRONG_CHARACTER -> R.string.nickname_invalid
        InputValidationResult.VIOLATE_NICKNAME_POLICY -> R.string.nickname_policy_violation
        else -> null
    }
    // The message line appears only for the three failing results.
    if (message != null) Text(stringResource(message), modifier = Modifier.padding(horizontal = 24.dp))
}

/**
 * The invite code: typed codes go through SignUpLambda kind 14 (a pasted invitation keeps its
 * six-character code), Confirm checks it (SignUpStepHandler, Submit), and once the server has
 * accepted it the reward shows and Next ends the step (CodeComplete); Skip ends it without one.
 */
@Composable
private fun InvitationCodeField(step: ShowInvitationDialog, actions: SignUpLambda) {
    // Remembered without keys, so the typed code survives recomposition but starts empty each time
    // the field enters composition.
    val code = remember { mutableStateOf("") }
    // Kind 14 passes each filtered entry to the setter, which stores it in code.
    val onValueChange = remember { SignUpLambda(14, { typed: String -> code.value = typed }, null) }
    OutlinedTextField(
        value = code.value,
        onValueChange = { onValueChange(it) },
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
        singleLine = true,
    )
    // The step's state holds the server's verdict: until it is Valid, Confirm is shown, and after
    // that the reward takes its place.
    val reward = step.state as? Valid
    if (reward == null) {
        // Confirm is enabled only for a non-empty code and submits the code exactly as it sits in
        // the field.
        Button(
            onClick = { SignUpStepHandler.onSignUpCompleted(step, actions, Submit(code.value)) },
            enabled = code.value.isNotEmpty(),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
        ) { Text(stringResource(R.string.common_confirm)) }
    } else {
        // An invitationRewardCoin of 50 is shown as "+50".
        Text("+${reward.invitationRewardCoin}", modifier = Modifier.padding(horizontal = 24.dp))
    }
    // Without an accepted code this button is Skip and sends CodeComplete with an empty code; once
    // Valid it is Next and sends the code from the server's verdict, not the field's text.
    OutlinedButton(
        onClick = { SignUpStepHandler.onSignUpCompleted(step, actions, CodeComplete(reward?.code ?: "")) },
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
    ) { Text(stringResource(if (reward == null) R.string.common_skip else R.string.common_next)) }
}
