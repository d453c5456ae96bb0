/*
 * Supplies the column content of a bottom sheet in one of two forms. The first constructor sets
 * kind 0 and renders UserSheetContent from a profile summary and the current user. The second sets
 * kind 1 and renders SnackBarSheetContent driven by SheetUiState. Both constructors store their
 * arguments in the same untyped fields, and invoke casts them back according to kind, so a field's
 * name matches its content only for kind 0. Callbacks that depend on a state or action object are
 * remembered in the composition and rebuilt only when that object changes.
 */
package app.chat.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.actions.DismissAction
import app.chat.components.SnackBarSheetContent
import app.chat.components.UserSheetContent
import app.common.ActionLambda
import app.content.ContentController
import app.layout.LayoutContent
import app.navigation.ScreenNavigator
import app.profile.StateToggle
import app.sheet.SheetViewModel
import app.sheet.state.SheetUiState
import app.state.StateCallback
import app.summary.ProfileSummary
import com.prinovio.loki.domain.user.model.User
import kotlinx.coroutines.CoroutineScope

/** Bottom sheet content; `kind` selects which body runs. */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterialApi::class)
class SheetContent : Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * Fixed by the constructor; invoke treats any value other than 0 the same as 1.
     */
    private val kind: Int
    /**
     * For kind 1, title holds the SheetViewModel, subtitle the callback state, userProvider the
     * toggle state, onDismiss the SheetUiState, actions the navigator, sheetState the
     * ContentController and dependency the ModalBottomSheetState.
     */
    private val dependency: Any
    private val title: Any
    private val subtitle: Any
    private val userProvider: Any
    private val actions: Any
    private val coroutineScope: CoroutineScope
    private val sheetState: Any
    private val onDismiss: Any

    constructor(
        summary: ProfileSummary,
        title: String,
        subtitle: String,
        userProvider: () -> User?,
        actions: SheetActions,
        coroutineScope: CoroutineScope,
        sheetState: SheetState,
        onDismiss: () -> Unit,
    ) {
        kind = 0
        dependency = summary
        this.title = title
        this.subtitle = subtitle
        this.userProvider = userProvider
        this.actions = actions
        this.coroutineScope = coroutineScope
        this.sheetState = sheetState
        this.onDismiss = onDismiss
    }

    constructor(
        bottomSheetState: ModalBottomSheetState,
        viewModel: SheetViewModel,
        callbackState: State<*>,
        toggleState: MutableState<*>,
        uiState: State<SheetUiState>,
        navigator: ScreenNavigator,
        coroutineScope: CoroutineScope,
        controller: ContentController,
    ) {
        kind = 1
        dependency = bottomSheetState
        title = viewModel
        subtitle = callbackState
        userProvider = toggleState
        onDismiss = uiState
        actions = navigator
        this.coroutineScope = coroutineScope
        sheetState = controller
    }

    override fun invoke(
        p: ColumnScope,
        p2: Composer,
        p3: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            0 -> {
                val composer = p2
                // The body runs unless the masked change flags equal 16 and the composer allows
                // skipping; otherwise the whole group is skipped.
                if ((p3 and 81) != 16 || !composer.skipping) {
                    // The provider is called once for each field, so a null user at either call
                    // yields an empty nickname or image URL.
                    val provider = userProvider as () -> User?
                    val nickname = provider()?.nickname ?: ""
                    val imageUrl = provider()?.profileImageUrl ?: ""
                    composer.startReplaceableGroup(-906175061)
                    // The action lambda is rebuilt only when actions changes; otherwise
                    // UserSheetContent receives the same instance across recompositions.
                    val changed = composer.changed(actions)
                    var onAction = composer.rememberedValue()
                    if (changed || onAction == Composer.Empty) {
                        onAction = ActionLambda(actions, 26)
                        composer.updateRememberedValue(onAction)
                    }
                    composer.endReplaceableGroup()
                    // DismissAction is built anew on each run of this body and carries the scope,
                    // sheet state and dismiss callback.
                    UserSheetContent(
                        dependency as ProfileSummary,
                        title as String,
                        subtitle as String,
                        nickname,
                        imageUrl,
                        onAction as () -> Unit,
                        DismissAction(coroutineScope, sheetState as SheetState, onDismiss as () -> Unit, 11),
                        composer,
                        0,
                    )
                    return
                }
                composer.skipToGroupEnd()
                return
            }
            else -> {
                val composer = p2
                if ((p3 and 81) != 16 || !composer.skipping) {
                    val uiState = onDismiss as State<SheetUiState>
                    // Reading uiState.value here subscribes this content to SheetUiState, so the
                    // content recomposes when that state changes.
                    val showSheet = uiState.value.showSheet
                    val snackBar = uiState.value.snackBar
                    val viewModel = title as SheetViewModel
                    // This is a bound method reference, so the call reaches this specific view
                    // model instance.
                    val clearSnackBar: () -> Unit = viewModel::clearSnackBarStateOnDismiss
                    composer.startReplaceableGroup(182198570)
                    val callbackState = subtitle as State<*>
                    // The callback is remembered in its own group, keyed on callbackState, so it
                    // is rebuilt only when that state object changes.
                    val stateChanged = composer.changed(callbackState)
                    var onStateAction = composer.rememberedValue()
                    if (stateChanged || onStateAction == Composer.Empty) {
                        onStateAction = StateCallback(callbackState, 15)
                        composer.updateRememberedValue(onStateAction)
                    }
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(182200229)
                    val toggleState = userProvider as MutableState<*>
                    // The toggle callback follows the same pattern, keyed on the toggle state.
                    val toggleChanged = composer.changed(toggleState)
                    var onToggle = composer.rememberedValue()
                    if (toggleChanged || onToggle == Composer.Empty) {
                        onToggle = StateToggle(toggleState, 14)
                        composer.updateRememberedValue(onToggle)
                    }
                    composer.endReplaceableGroup()
                    val bottomSheetState = dependency as ModalBottomSheetState
                    SnackBarSheetContent(
                        showSheet,
                        bottomSheetState,
                        snackBar,
                        clearSnackBar,
                        onStateAction as () -> Unit,
                        onToggle as () -> Unit,
                        LayoutContent(
                            actions as ScreenNavigator,
                            coroutineScope,
                            sheetState as ContentController,
                            bottomSheetState,
                            viewModel,
                            5,
                        ),
                        null,
                        composer,
                        64,
                    )
                    return
                }
                composer.skipToGroupEnd()
                return
            }
        }
    }
}
