/*
 * Four-argument composable body for the profile-image sign-up step, built from captured state and
 * callbacks. Each call reads the item list and the selected ProfileImageSelection from the two
 * State fields. It wraps onAction in a new ActionHandler with code 12 for item selection. It then
 * passes all of these, with the character, uiState and onItemClick, to
 * SignUpProfileImageKt.ProfileImageContent. While the item list is empty it also calls
 * LoadingWheelsKt.j.
 */
package app.signup.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function4;

import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;

import com.prinovio.loki.domain.contents.model.SignUpTutorialsCharacter;

import app.signup2.ProfileImageSelection;

import app.home4.TutorialsCallbacks;

import navigation2.ActionHandler;

import home.ViewModelActionCallback;

public final class SignUpTutorialsContent implements Function4<Object, Object, Object, Object, Object> {
    public final SignUpTutorialsCharacter character;
    public final ViewModelActionCallback uiState;
    public final ActionHandler onItemClick;
    public final State<?> itemsState;
    public final State<?> selectedState;
    public final TutorialsCallbacks onAction;

    public SignUpTutorialsContent(SignUpTutorialsCharacter character,
                           ViewModelActionCallback uiState,
                           ActionHandler onItemClick,
                           State<?> itemsState,
                           State<?> selectedState,
                           TutorialsCallbacks onAction) {
        this.character = character;
        this.uiState = uiState;
        this.onItemClick = onItemClick;
        this.itemsState = itemsState;
        this.selectedState = selectedState;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(
            Object scope,
            Object entry,
            Object composer,
            Object changed
    ) {
        androidx.compose.animation.AnimatedContentScope contentScope = (androidx.compose.animation.AnimatedContentScope) scope;
        androidx.navigation.NavBackStackEntry backStackEntry = (androidx.navigation.NavBackStackEntry) entry;
        Composer $composer = (Composer) composer;
        // Reading State.getValue during composition subscribes this body to both states, so a
        // change to the list or the selection recomposes it.
        final java.util.List items = (java.util.List) this.itemsState.getValue();
        final ProfileImageSelection selectedItem = (ProfileImageSelection) this.selectedState.getValue();
        // Builds a new handler on every call, pairing the captured TutorialsCallbacks with the
        // fixed code 12.
        final ActionHandler onItemSelect = new ActionHandler(this.onAction, 12);
        final ActionHandler onConfirmationClick = this.onItemClick;
        final ViewModelActionCallback onAction = this.uiState;

        SignUpProfileImageKt.ProfileImageContent(
                this.character,
                items,
                selectedItem,
                onAction,
                onItemSelect,
                onConfirmationClick,
                androidx.compose.ui.Modifier.Companion,
                $composer,
                8
        );

        // Runs after ProfileImageContent, so for an empty item list both calls are emitted into
        // the same composer, content first and LoadingWheelsKt.j second.
        if (((java.util.List) this.itemsState.getValue()).isEmpty()) {
            com.google.android.material.sidesheet.LoadingWheelsKt.j(null, $composer, 0);
        }
        return Unit.INSTANCE;
    }
}
