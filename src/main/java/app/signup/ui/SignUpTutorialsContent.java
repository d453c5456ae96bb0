package app.signup.ui;

import Ee.z_2;

import Re.g_2;

import U.b1_2;
import U.l_2;

import com.prinovio.loki.domain.contents.model.SignUpTutorialsCharacter;

import app.signup2.ProfileImageSelection;

import app.home4.TutorialsCallbacks;

import navigation2.ActionHandler;

import home.ViewModelActionCallback;

/**
 * Composable body built from captured callbacks and two state holders. Their values are read on
 * every invocation, not at construction.
 */
public final class SignUpTutorialsContent implements g_2 {
    public final SignUpTutorialsCharacter character;
    public final ViewModelActionCallback uiState;
    public final ActionHandler onItemClick;
    public final b1_2 itemsState;
    public final b1_2 selectedState;
    public final TutorialsCallbacks onAction;

    public SignUpTutorialsContent(SignUpTutorialsCharacter character,
                           ViewModelActionCallback uiState,
                           ActionHandler onItemClick,
                           b1_2 itemsState,
                           b1_2 selectedState,
                           TutorialsCallbacks onAction) {
        this.character = character;
        this.uiState = uiState;
        this.onItemClick = onItemClick;
        this.itemsState = itemsState;
        this.selectedState = selectedState;
        this.onAction = onAction;
    }

    @Override
    public final Object e(
            Object scope,
            Object entry,
            Object composer,
            Object changed
    ) {
        t.i_2 contentScope = (t.i_2) scope;
        l3.n_2 backStackEntry = (l3.n_2) entry;
        l_2 $composer = (l_2) composer;
        r3.a_2.p((Number) changed, contentScope, "$this$composable", backStackEntry, "it");
        // Reading here means each run sees the current item list and selection.
        final cf.d_2 items = (cf.d_2) this.itemsState.getValue();
        final ProfileImageSelection selectedItem = (ProfileImageSelection) this.selectedState.getValue();
        // A new ActionHandler tagged 12 wraps onAction on every run. onItemClick is passed
        // straight through as the confirmation handler.
        final ActionHandler onItemSelect = new ActionHandler(this.onAction, 12);
        final ActionHandler onConfirmationClick = this.onItemClick;
        // The uiState field fills the onAction argument. Keep this order in step with
        // ProfileImageContent's parameters.
        final ViewModelActionCallback onAction = this.uiState;

        ProfileImageContentKt.ProfileImageContent(
                this.character,
                items,
                selectedItem,
                onAction,
                onItemSelect,
                onConfirmationClick,
                null,
                $composer,
                8
        );

        // itemsState is read again instead of reusing items. An empty list adds one more
        // composable after the content.
        if (((cf.d_2) this.itemsState.getValue()).isEmpty()) {
            com.google.android.material.sidesheet.a_2.j(0, 3, 0L, $composer, null);
        }
        return z_2.a;
    }
}
