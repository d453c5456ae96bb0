/*
 * Composes the character browsing screen. It collects sign-up state from HomeViewModel and banner
 * state from NicknameViewModel, and composes none of the state below while the page is
 * LoadingPage. Otherwise it stacks a pager, details, an overlay, a nickname sheet and a bottom
 * modal in one Box. Pager position picks the current character and blends the background color. A
 * room id written by the bottom modal starts chat room creation and is then cleared.
 */
package home

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import callbacks.ViewModelCallback
import com.google.android.material.sidesheet.j
import dialog.ExpandedDialogContent
import effects.PageActionHandler
import handlers.ActivityAction
import handlers.BackAction
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import locals.LocalComponentActivity
import modal.BottomModal
import app.navigation.NavResultHandler2
import overlay.TopOverlay
import pager.CharacterDetails
import pager.CharacterPager
import pager.NicknameSheet
import palette.ColorPalette
import profile.characterProfileOf
import sheet.BottomModalContent
import state.DetailPage
import state.LoadingPage
import state.LockedPage
import app.home4.HomeViewModel
import app.home4.NicknameViewModel

@Composable
fun ChatRoomScreen(
    onOpenChatRoom: NavResultHandler2,
    modifier: Modifier,
    nicknameViewModel: NicknameViewModel = hiltViewModel(),
    homeViewModel: HomeViewModel = hiltViewModel(), // hilt
) {

    // Runs when the lifecycle reaches ON_CREATE; action 0 launches CharacterListLoader in the view
    // model scope.
    LifecycleEventEffect(
        event = Lifecycle.Event.ON_CREATE,
        onEvent = ViewModelActionCallback(
            viewModel = homeViewModel,
            action = 0
        )
    )

    val context = LocalContext.current

    val activity = LocalComponentActivity.current

    val signUpUiState by homeViewModel.signUpState.collectAsState()

    val uiState = homeViewModel.uiState.collectAsState()

    val bannerState by nicknameViewModel.validationStateFlow.collectAsState()

    val insetsPadding = WindowInsets.systemBars.asPaddingValues()

    // Nothing below, including the pager and its remembered state, is composed while the page is
    // LoadingPage.
    when (signUpUiState.page) {
        is LoadingPage -> {
            j()
        }

        else -> {
            val page = signUpUiState.page
            // Remembered without keys, so the palette is built from the background colors present
            // when this branch first composes.
            val colorPalette by remember { mutableStateOf(ColorPalette(signUpUiState.backgroundColors)) }
            // Written by CharacterDetails through its callback and read by CharacterPager, so both
            // share one selection.
            val selectedItemState = remember { mutableStateOf<Any?>(null) }
            // Rebuilt whenever the page changes.
            val isOverlayVisible = remember(page) { derivedStateOf(ActionInvoker(page, 15)) }
            // Holds a room id waiting for chat room creation; BottomModalContent receives this
            // state and the LaunchedEffect below consumes it.
            val roomIdState = remember { mutableStateOf<String?>(null) }
            // Starts on page 1, with the page count read from the current characters list.
            val pagerState = rememberPagerState(
                initialPage = 1
            ) {
                signUpUiState.characters.size
            }

            // 스크롤 위치에 따라 현재 페이지와 이웃 페이지의 색을 섞은 배경색
            val backgroundColor = remember(pagerState.currentPage, pagerState.currentPageOffsetFraction) {
                val palette = colorPalette
                val pageIndex = pagerState.currentPage
                val offset = pagerState.currentPageOffsetFraction
                val colors = palette.colors
                // An empty palette gives a transparent background; otherwise colors must have an
                // entry at pageIndex, since it is indexed directly.
                if (colors.isNotEmpty()) {
                    val current = colors[pageIndex]
                    // A positive offset blends toward the next page, wrapping after the last (page
                    // 3 of 4 uses colors[0]); a negative one blends toward the previous page, and
                    // on page 0 it clamps to colors[0], mixing the color with itself.
                    val next = if (offset > 0f) {
                        colors[(pageIndex + 1) % colors.size]
                    } else {
                        colors[(pageIndex - 1).coerceAtLeast(0) % colors.size]
                    }
                    // Linear mix by the offset's magnitude: page 2 with offset 0.25 gives 25% of
                    // colors[3] and 75% of colors[2] in every channel.
                    val fraction = abs(offset)
                    val remaining = 1 - fraction
                    Color(
                        red = next.red * fraction + current.red * remaining,
                        green = next.green * fraction + current.green * remaining,
                        blue = next.blue * fraction + current.blue * remaining,
                        alpha = next.alpha * fraction + current.alpha * remaining,
                    )
                } else {
                    Color.Transparent
                }
            }

            // Only DetailPage enables the back handler; LockedPage and all other pages leave back
            // presses unhandled here.
            val isBackEnabled = when (page) {
                is LockedPage -> false
                is DetailPage -> true
                else -> false
            }

            // Restarts whenever the room id changes; after the continuation clears it to null, the
            // effect runs once more but returns at once on the null value.
            LaunchedEffect(roomIdState.value) {
                ChatRoomOpenContinuation(
                    roomIdState,
                    homeViewModel,
                    onOpenChatRoom
                )
            }

            BackHandler(
                enabled = isBackEnabled,
                onBack = BackAction(page, onOpenChatRoom, homeViewModel, 21)
            )

            Box(
                modifier = modifier
            ) {
                // Read again on every page change, so characters must hold an entry for
                // pagerState.currentPage.
                val currentCharacter = signUpUiState.characters[pagerState.currentPage]
                val characterProfile = characterProfileOf(currentCharacter)
                val isEnabled = characterProfile.isEnabled()

                var expanded by remember { mutableStateOf(false) }

                // Fades a full-size black layer in above the pager (zIndex 2 versus 1) whenever
                // expanded is true.
                AnimatedVisibility(
                    visible = expanded,
                    modifier = Modifier.fillMaxSize().zIndex(2f),
                    enter = fadeIn(),
                    exit = fadeOut(),
                    content = AnimatedVisibilityContent.content
                )

                // The dialog is composed only while expanded; dismissing it and the content's own
                // callback both clear the flag, which also fades out the black layer.
                if (expanded) {
                    Dialog(
                        onDismissRequest = { expanded = false },
                        properties = DialogProperties(usePlatformDefaultWidth = false)
                    ) {
                        ExpandedDialogContent { expanded = false }
                    }
                }

                CharacterPager(
                    isOverlayVisible.value as Boolean,
                    signUpUiState,
                    page,
                    selectedItemState,
                    homeViewModel,
                    pagerState,
                    currentCharacter,
                    characterProfile,
                    Modifier.align(Alignment.TopCenter).zIndex(1f).padding(insetsPadding)
                )

                CharacterDetails(
                    page,
                    signUpUiState,
                    { backgroundColor },
                    characterProfile,
                    isEnabled,
                    pagerState,
                    { selectedItemState.value = it },
                    homeViewModel
                )

                // Its first callback runs action 1, which calls navigateBack, and it shares zIndex
                // 2 with the black layer.
                TopOverlay(
                    page,
                    ViewModelActionCallback(homeViewModel, 1),
                    ViewModelCallback(homeViewModel, 7),
                    Modifier.fillMaxSize().zIndex(2f),
                    null
                )

                NicknameSheet(
                    signUpUiState,
                    bannerState,
                    page,
                    homeViewModel,
                    ViewModelCallback(nicknameViewModel, 8),
                    Modifier.align(Alignment.BottomCenter)
                )

                val activityResultRef = Ref.ObjectRef<Any?>()
                // The second argument opens the expanded dialog by setting expanded to true.
                PageActionHandler(
                    page,
                    { expanded = true },
                    ActivityAction(homeViewModel, activity, uiState, activityResultRef, 10)
                )

                // The last argument runs action 2, which sets LikeEvent on the view model.
                BottomModal(
                    uiState.value.bottomModal,
                    { BottomModalContent(onOpenChatRoom, page, homeViewModel, roomIdState) },
                    ViewModelActionCallback(homeViewModel, 2)
                )
            }
        }
    }
}
