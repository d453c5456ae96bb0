/*
 * Stores the arguments for one of several screen-level composables in five untyped slots plus a
 * variant number, so a single Function2 type can run any of them later with a fresh composer. Each
 * constructor fills the slots and picks the variant. Invoke switches on the variant, casts each
 * slot back to the type that screen expects and passes the slots in that screen's parameter order.
 * Slot names do not match call positions, so a constructor and its invoke branch must agree on
 * which slot holds what.
 */
package app.chat.ui

import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.account.AccountActions
import app.auth.AuthState
import app.base.BaseState
import app.chat.components.ScreenComposables
import app.chat.sticker.StickerSlot
import app.collection.CollectionActions
import app.collection.CollectionScrollState
import app.detail.DetailScreenState
import app.detail.ui.DetailActions
import app.detail.ui.DetailComposables
import app.home.HomeScreenState
import app.home.ui.HomeActions
import app.home.ui.HomeComposables
import app.home.ui.HomeEvents
import app.insets.InsetsState
import app.layout.ScreenInsets
import app.layout.ScreenPadding
import app.main.MainComposables
import app.media.MediaController
import app.navigation.NavigationArgs
import app.picker.PickerComposables
import app.preset.PresetScreenState
import gacha.state2.PresetState
import app.preset.ui.PresetComposables
import app.profile.ProfileScreenState
import app.profile.ui.ProfileComposables
import app.sheet.SheetComposables
import app.signup.SignUpStep
import app.signup.form.SignUpFormState
import app.signup.screen.SignUpScreens
import app.signup.style.SignUpStyle
import app.status.StatusStyle
import com.google.android.material.sidesheet.SideSheetHelper

class ComposableActionWrapper : Function2<Composer, Int, Unit> {
    /**
     * Chooses the invoke branch: 0 to 9 each name one screen, and any other value falls through to
     * the profile screen.
     */
    val variant: Int
    /**
     * Untyped argument slots whose meaning depends on variant. A value of the wrong class makes
     * the cast in invoke throw ClassCastException when the screen runs; generic casts such as
     * MutableState<Any?> check only the outer type.
     */
    val firstArg: Any?
    val secondArg: Any?
    val thirdArg: Any?
    val fourthArg: Any?
    val fifthArg: Any?
    val changedFlags: Int

    /**
     * Variant 1, the titled sheet: the slots hold the arguments in the sheet's own order.
     */
    constructor(
        sheetState: SheetState,
        title: String,
        expanded: MutableState<*>,
        modifier: Modifier,
        content: ComposableLambda,
        changedFlags: Int
    ) {
        variant = 1
        firstArg = sheetState
        secondArg = title
        thirdArg = expanded
        fourthArg = modifier
        fifthArg = content
        this.changedFlags = changedFlags
    }

    /**
     * Variant 8, the main screen: navigationArgs goes to fifthArg and modifier to fourthArg, and
     * invoke passes fifth before fourth to match MainScreen's parameter order.
     */
    constructor(
        snackbarHostState: SnackbarHostState,
        route: String,
        navController: NavHostController,
        navigationArgs: NavigationArgs,
        modifier: Modifier,
        changedFlags: Int
    ) {
        variant = 8
        firstArg = snackbarHostState
        secondArg = route
        thirdArg = navController
        fifthArg = navigationArgs
        fourthArg = modifier
        this.changedFlags = changedFlags
    }

    /**
     * Variant 2, the item picker: items go in thirdArg and onDismiss in firstArg, because this
     * invoke branch reads thirdArg first and firstArg last.
     */
    constructor(
        items: StickerSlot,
        modifier: Modifier,
        label: String,
        onItemClick: (Any?) -> Any?,
        onDismiss: () -> Any?,
        changedFlags: Int
    ) {
        variant = 2
        thirdArg = items
        fourthArg = modifier
        secondArg = label
        fifthArg = onItemClick
        firstArg = onDismiss
        this.changedFlags = changedFlags
    }

    /**
     * Generic form with a provider lambda in firstArg, a function in fifthArg and a Modifier in
     * fourthArg. The caller passes the variant and must choose one whose invoke branch casts every
     * slot to a matching type.
     */
    constructor(
        third: Any?,
        second: Any?,
        stateProvider: () -> Any?,
        fifth: Function<*>,
        modifier: Modifier,
        changedFlags: Int,
        variant: Int
    ) {
        this.variant = variant
        thirdArg = third
        secondArg = second
        firstArg = stateProvider
        fifthArg = fifth
        fourthArg = modifier
        this.changedFlags = changedFlags
    }

    /**
     * Fully generic form that takes any value in any slot. Apart from the lambda form above, it is
     * the only way to reach variants 0 and 3 to 7 or the profile fallback.
     */
    constructor(
        first: Any?,
        third: Any?,
        second: Any?,
        fifth: Any?,
        fourth: Any?,
        changedFlags: Int,
        variant: Int
    ) {
        this.variant = variant
        firstArg = first
        thirdArg = third
        secondArg = second
        fifthArg = fifth
        fourthArg = fourth
        this.changedFlags = changedFlags
    }

    /**
     * Variant 9, the sign-up step: invoke reads thirdArg before secondArg, so the screen receives
     * step, form state and auth state in that order.
     */
    constructor(
        signUpStep: SignUpStep,
        formState: SignUpFormState,
        authState: AuthState,
        modifier: Modifier,
        style: SignUpStyle,
        changedFlags: Int
    ) {
        variant = 9
        firstArg = signUpStep
        thirdArg = formState
        secondArg = authState
        fourthArg = modifier
        fifthArg = style
        this.changedFlags = changedFlags
    }

    /**
     * Runs the screen chosen by variant with the stored slots and the given composer. Every branch
     * sets the lowest bit of changedFlags before updateChangedFlags, and the incoming changed
     * value is ignored.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Any variant outside 0 to 9, negative ones included, lands in the profile branch. That
        // branch still casts every slot, so a stray variant holding other arguments throws.
        when (variant) {
            // Variant 0 has no dedicated constructor. It expects a lambda in first, a StatusStyle
            // in third, a String in second and a ScreenPadding in fifth.
            0 -> ScreenComposables.StatusScreen(
                firstArg as () -> Any?,
                thirdArg as StatusStyle,
                secondArg as String,
                fifthArg as ScreenPadding,
                fourthArg as Modifier,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            1 -> SheetComposables.TitledSheet(
                firstArg as SheetState,
                secondArg as String,
                thirdArg as MutableState<Any?>,
                fourthArg as Modifier,
                fifthArg as ComposableLambda,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            2 -> PickerComposables.ItemPicker(
                thirdArg as StickerSlot,
                fourthArg as Modifier,
                secondArg as String,
                fifthArg as (Any?) -> Any?,
                firstArg as () -> Any?,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            // Variant 3 reads secondArg as the item callback and both firstArg and fifthArg as
            // no-argument lambdas, so callers must place the lambdas in that pattern.
            3 -> SideSheetHelper.CharacterPicker(
                thirdArg as StickerSlot,
                secondArg as (Any?) -> Any?,
                firstArg as () -> Any?,
                fifthArg as () -> Any?,
                fourthArg as Modifier,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            // Variants 4 and 7 and the profile fallback read fourthArg as an insets or state
            // object rather than a Modifier.
            4 -> HomeComposables.HomeScreen(
                firstArg as HomeScreenState,
                thirdArg as HomeActions,
                secondArg as HomeEvents,
                fifthArg as MediaController,
                fourthArg as InsetsState,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            5 -> PresetComposables.PresetScreen(
                thirdArg as PresetScreenState,
                secondArg as PresetState,
                firstArg as () -> Any?,
                fifthArg as ScreenPadding,
                fourthArg as Modifier,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            6 -> SideSheetHelper.CollectionList(
                firstArg as CollectionScrollState,
                thirdArg as List<*>,
                secondArg as CollectionActions,
                fifthArg as ScreenPadding,
                fourthArg as Modifier,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            7 -> DetailComposables.DetailScreen(
                firstArg as DetailScreenState,
                thirdArg as BaseState,
                secondArg as CollectionActions,
                fifthArg as DetailActions,
                fourthArg as ScreenInsets,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            8 -> MainComposables.MainScreen(
                firstArg as SnackbarHostState,
                secondArg as String,
                thirdArg as NavHostController,
                fifthArg as NavigationArgs,
                fourthArg as Modifier,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            9 -> SignUpScreens.SignUpStepScreen(
                firstArg as SignUpStep,
                thirdArg as SignUpFormState,
                secondArg as AuthState,
                fourthArg as Modifier,
                fifthArg as SignUpStyle,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            else -> ProfileComposables.ProfileScreen(
                firstArg as ScreenPadding,
                thirdArg as CollectionActions,
                secondArg as AccountActions,
                fifthArg as ProfileScreenState,
                fourthArg as BaseState,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
        }
    }
}
