/*
 * Lays out the profile image step of sign-up. ProfileImageRoute runs only while the step is
 * InProgress: it collects the preset list and current selection from the view model as
 * lifecycle-aware state and hands them, with the callbacks, to a NavHost graph.
 * ProfileImageContent draws a top bar, a preset grid tinted with the character's colour and a
 * confirm button overlaid at the bottom. The selection state decides both what the grid marks as
 * chosen and whether the confirm button is enabled.
 */
package app.signup.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.prinovio.loki.domain.contents.model.SignUpTutorialsCharacter
import app.theme.AppTypography
import F8.ButtonContentColor
import F8.ButtonDisabledContainerColor
import F8.ScreenBackgroundColor
import F8.TitleTextColor
import Yc.ProfileImagePresetGrid
import cf.Electrics
import feature.gacha.ui.backgroundColorOf
import app.signup2.InProgress
import app.signup2.NotSelected
import app.signup2.Page
import app.signup2.PresetSelected
import app.signup2.ProfileImageSelection
import app.home4.TutorialsCallbacks

/**
 * Preset interactions go to onAction through ProfileImagePresetGrid. The back arrow calls
 * validateProfileName, and the confirm button hands onBack and the current selection to
 * ClickAction.
 */
@Composable
internal fun ProfileImageContent(
    character: SignUpTutorialsCharacter,
    presets: Electrics,
    profileImageSelection: ProfileImageSelection,
    validateProfileName: home.ViewModelActionCallback,
    onAction: navigation2.ActionHandler,
    onBack: navigation2.ActionHandler,
    modifier: Modifier,
) {
    // Padding by the system bar insets keeps the top bar and the overlaid button clear of the
    // status and navigation bars.
    Box(
        modifier
            .padding(WindowInsets.systemBars.asPaddingValues()),
    ) {
        Column(
            Modifier
                .fillMaxSize(),
        ) {
            // In this fixed 56dp bar, the arrow is pinned to the start edge and the title is
            // centred across the full width, independent of the arrow.
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(56.dp),
            ) {
                IconButton(onClick = validateProfileName, modifier = Modifier.align(Alignment.CenterStart)) {
                    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
                Text(
                    text = stringResource(2131952183),
                    modifier = Modifier.align(Alignment.Center),
                    color = TitleTextColor,
                    style = AppTypography.title,
                )
            }

            var selectedAvatarName: String
            var selectedAvatarUrl: String
            // Only a PresetSelected state supplies values that the grid shows as chosen; for every
            // other selection state, both values passed are empty strings.
            if (profileImageSelection is PresetSelected) {
                selectedAvatarName = profileImageSelection.profileImageUrl
                selectedAvatarUrl = profileImageSelection.selectedProfileId
            }
            else {
                selectedAvatarName = ""
                selectedAvatarUrl = ""
            }
            // The 132dp bottom padding equals the button's 84dp bottom padding plus its 48dp
            // height. This lets the last row of presets scroll above the overlaid button instead
            // of staying hidden under it.
            ProfileImagePresetGrid(
                presets,
                selectedAvatarName,
                selectedAvatarUrl,
                onAction,
                Modifier.fillMaxSize(),
                PaddingValues(bottom = 132.dp),
                backgroundColorOf(character),
            )
        }
        // Confirm button, disabled until a profile image is selected
        Button(
            onClick = signup.ui.ClickAction(12, onBack, profileImageSelection),
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .padding(top = 26.dp, bottom = 84.dp)
                .height(48.dp),
            enabled = profileImageSelection !is NotSelected,
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = backgroundColorOf(character),
                contentColor = ButtonContentColor,
                disabledContainerColor = ButtonDisabledContainerColor,
                disabledContentColor = Color.White,
            ),
            elevation = ButtonDefaults.buttonElevation(defaultElevation = 3.dp),
            contentPadding = PaddingValues(horizontal = 12.dp),
        ) {
            Text(text = stringResource(android.R.string.ok))
        }
    }
}


/**
 * By default, homeViewModel is a Hilt-provided instance scoped to the nearest ViewModelStoreOwner,
 * but a caller may pass another TutorialsCallbacks.
 */
@Composable
fun ProfileImageRoute(
    signUpStep: Page,
    myDM: home.ViewModelActionCallback,
    onBack: navigation2.ActionHandler,
    modifier: Modifier,
    homeViewModel: TutorialsCallbacks = hiltViewModel(),
) {
    // Any other page renders nothing, so the nav graph and both collectors exist only while this
    // step is in progress.
    if (signUpStep is InProgress) {
        // Presets start as an empty list until the flow first emits. Both collections pause while
        // the lifecycle is below STARTED and resume when it returns.
        val dialogues = homeViewModel.presets.collectAsStateWithLifecycle(emptyList())
        val emotionNumber = homeViewModel.profileImageSelection.collectAsStateWithLifecycle()
        // The remembered nav controller survives recomposition. The graph starts at the presets
        // route and is built from the step's character, both callbacks, the two collected states
        // and the view model.
        NavHost(
            navController = rememberNavController(),
            startDestination = "profile_image_presets_route",
            modifier = modifier.background(ScreenBackgroundColor),
            builder = app.character.ui2.ProfileImageNavGraph(
                signUpStep.character,
                myDM,
                onBack,
                dialogues,
                emotionNumber,
                homeViewModel,
            ),
        )
    }
}
