/*
 * Builds the profile summary screen in Compose. ProfileContent resolves a ProfileViewModel when
 * the caller leaves it to defaults, reads the screen state and turns the current user into three
 * summary rows. It hands those rows, a scroll state and the navigation callback to the content
 * lambdas. Side effects link screen events to view-model intents through ProfileActionRunnable: a
 * user reload on resume, a fetch-state clear, and handling of a pending change result, either by
 * navigating or by showing an error dialog.
 */
package app.ui.profile;

import androidx.compose.foundation.layout.PaddingValues;

import R.F1_2;

import alertdialog.LkAlertDialogUiState;
import alertdialog.TextUiState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.text.TextStyle;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

import androidx.lifecycle.ViewModelProvider;
import app.event.EditSummaryScreenState;
import app.episode3.EpisodeContentLambda;
import app.profile2.ClearStateCoroutine;
import app.profile2.ProfileViewModel;
import app.theme.AppTypography;
import app.theme.LkTypography;
import app.ui.ScreenContent;
import app.ui.helpers.UiHelpers;

import com.prinovio.loki.domain.user.model.ChangeableState;
import com.prinovio.loki.domain.user.model.User;

import effects.EffectUtils;

import g0.o_2;

import java.util.WeakHashMap;

import n0.Q_2;

import ui.colors.MaterialColors;

import androidx.compose.foundation.ScrollState;

public abstract class ProfileScreenKt {
    public static final void ProfileContent(ProfileNavGraph profileNavGraph, ProfileViewModel profileViewModel, Composer composer, int i) {
        ProfileViewModel profileViewModel2;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-262078559);
        // When i leaves profileNavGraph's change bits (mask 14) unset, the composer is asked: 4 if
        // the callback changed, 2 if not, and 16 is then added for the view model. For example,
        // with i = 0 and an unchanged callback, 2 | 16 = 18 and 18 & 91 = 18, so the body is
        // skipped while the composer is skipping. A changed callback gives 20 & 91 = 16, so the
        // body runs.
        if (((((i & 14) == 0 ? (composerImpl.changed(profileNavGraph) ? 4 : 2) | i : i) | 16) & 91) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            profileViewModel2 = profileViewModel;
        } else {
            composerImpl.startDefaults();
            // When bit 0 of i is set and defaults are still valid, the caller's view model is kept
            // and no lookup happens; otherwise the block below resolves one.
            if ((i & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                profileViewModel2 = profileViewModel;
            } else {
                // No view model passed in: obtain one from the Hilt factory of the current store owner.
                composerImpl.startReplaceGroup(1890788296);
                ViewModelStoreOwner current = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, LocalViewModelStoreOwner.$stable);
                // Without a store owner there is nowhere to obtain the view model, so composition
                // stops here with an exception.
                if (current == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelProvider.Factory createStore = T1.a_2.a(current, composerImpl);
                composerImpl.startReplaceGroup(1729797275);
                // Owners that supply default creation extras pass them on; any other owner gets
                // the empty extras object.
                CreationExtras defaultViewModelCreationExtras = current instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras()
                        : CreationExtras.Empty.INSTANCE;
                // The result is cast to ProfileViewModel and serves every intent and state read
                // below.
                ViewModel viewModel = Z1.c_2.viewModel(ProfileViewModel.class, current, null, createStore, defaultViewModelCreationExtras, composerImpl, 36936, 0);
                composerImpl.endReplaceGroup();
                composerImpl.endReplaceGroup();
                profileViewModel2 = (ProfileViewModel) viewModel;
            }
            composerImpl.endDefaults();
            // Every read below casts this State's value to EditSummaryScreenState, so the view
            // model's state must be of that type.
            State collectState = Rf.d_2.a(profileViewModel2, composerImpl);
            ScrollState scrollState = l3.c0_2.m(0, composerImpl, 1);
            // user may be null; every row then gets a null value but keeps its two strings and
            // item type.
            User user = ((EditSummaryScreenState) collectState.getValue()).getUserInfo();
            // Summary rows: nickname, id and gender.
            composerImpl.startReplaceGroup(739518485);
            String stringResource = z6.b_2.V(composerImpl, 2131951955);
            String stringResource2 = z6.b_2.V(composerImpl, 2131952187);
            String nickname = user != null ? user.nickname : null;
            ProfileItemType nicknameType = ProfileItemType.NICKNAME;
            ProfileSummaryItemState profileSummaryItemState = new ProfileSummaryItemState(stringResource, stringResource2, nickname, nicknameType);
            String stringResource3 = z6.b_2.V(composerImpl, 2131951984);
            String stringResource4 = z6.b_2.V(composerImpl, 2131952195);
            String id = user != null ? user.id : null;
            ProfileItemType idType = ProfileItemType.ID;
            ProfileSummaryItemState profileSummaryItemState2 = new ProfileSummaryItemState(stringResource3, stringResource4, id, idType);
            String stringResource5 = z6.b_2.V(composerImpl, 2131951932);
            String stringResource6 = z6.b_2.V(composerImpl, 2131952184);
            User.Gender gender = user != null ? user.gender : null;
            // A null gender gives -1; otherwise the ordinal indexes GenderSwitchMap, so ordinal 1
            // yields case 2 and takes the i3 == 2 branch. Any ordinal past the three filled slots
            // reads 0 and, like -1, leads to a null label.
            int i3 = gender == null ? -1 : GenderSwitchMap.$SwitchMap$com$prinovio$loki$domain$user$model$User$Gender[gender.ordinal()];
            String genderText;
            if (i3 != 1) {
                if (i3 != 2) {
                    if (i3 != 3) {
                        // Even with no label to build, this branch opens and closes a group under
                        // its own key.
                        composerImpl.startReplaceGroup(1355721061);
                        composerImpl.endReplaceGroup();
                        genderText = null;
                    } else {
                        genderText = r3.a_2.i(composerImpl, -1480290318, 2131951935, composerImpl, false);
                    }
                } else {
                    genderText = r3.a_2.i(composerImpl, -1480293425, 2131951933, composerImpl, false);
                }
            } else {
                genderText = r3.a_2.i(composerImpl, -1480296371, 2131951934, composerImpl, false);
            }
            ProfileSummaryItemState[] items = new ProfileSummaryItemState[3];
            items[0] = profileSummaryItemState;
            items[1] = profileSummaryItemState2;
            items[2] = new ProfileSummaryItemState(stringResource5, stringResource6, genderText, ProfileItemType.GENDER);
            kotlinx.collections.immutable.PersistentList list = Pf.b_2.M(items);
            // Closes the replace group opened before the rows were built, so all row-building
            // calls sit inside one group.
            composerImpl.endReplaceGroup();
            // The system-bar value read from the composer is turned into the PaddingValues applied
            // to the root modifier.
            PaddingValues padding = A.f_2.d(A.e_2.e(composerImpl).getSystemBars(), composerImpl);
            // On each ON_RESUME event, kind 0 sends MeUserLoadCoroutine, so the user is requested
            // again every time the screen resumes.
            androidx.lifecycle.compose.b_2.LifecycleEventEffect(Lifecycle.Event.ON_RESUME, null, new ProfileActionRunnable(profileViewModel2, 0), composerImpl, 6, 2);
            // One background color feeds both the root modifier and the color argument of the
            // layout call.
            long background = MaterialColors.background;
            // Two composable slots are passed: ScreenContent with kind 10 over the navigation
            // callback, and ProfileSummaryContent, which receives the scroll state, callback,
            // rows, collected state and view model.
            F1_2.a(androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.a_2.b(androidx.compose.ui.platform.a_2.a(o_2.a,
                    "profileSummaryScreen"), background, Q_2.a), 1.0F), padding), c0.c_2.b(-1932841115, new ScreenContent(profileNavGraph, 10), composerImpl),
                    null, null, null, 0, 0L, background, null, c0.c_2.b(1362250864, new ProfileSummaryContent(scrollState, profileNavGraph, list, collectState, profileViewModel2), composerImpl), composerImpl,
                    805306416, 380);
            // observeAsEffect is given the current fetch state and kind 1, which sends
            // ClearFetchStateCoroutine.
            EffectUtils.observeAsEffect(((EditSummaryScreenState) collectState.getValue()).getFetchState(), new ProfileActionRunnable(profileViewModel2, 1), composerImpl, 0);
            // A null changeableState adds nothing. Otherwise, success navigates and failure shows
            // a dialog. Because this runs during composition, it repeats on each recomposition
            // while the value stays non-null.
            ChangeableState changeableState = ((EditSummaryScreenState) collectState.getValue()).getChangeableState();
            if (changeableState != null) {
                composerImpl.startReplaceGroup(1657323836);
                if (changeableState.getSuccess()) {
                    profileNavGraph.invoke(new OnItemClick(idType));
                    profileViewModel2.intent(true, new ClearStateCoroutine(2, null));
                } else {
                    // The failure dialog has a title in titleMedium and the change message in
                    // bodyMedium, with one button string and a null fourth field.
                    String stringResource7 = z6.b_2.V(composerImpl, 2131951901);
                    LkTypography typography = AppTypography.INSTANCE.getTypography();
                    TextStyle titleStyle = typography.getTitleMedium();
                    TextUiState textUiState = new TextUiState(stringResource7, titleStyle);
                    TextStyle messageStyle = typography.getBodyMedium();
                    TextUiState textUiState2 = new TextUiState(changeableState.getMessage(), messageStyle);
                    String stringResource8 = z6.b_2.V(composerImpl, 2131951913);
                    // Kinds 2 and 3 both send ClearStateCoroutine, so the two dialog callbacks
                    // have the same effect.
                    UiHelpers.ActionPanel(new LkAlertDialogUiState(textUiState, textUiState2, stringResource8, null), null, null,
                            new ProfileActionRunnable(profileViewModel2, 2), new ProfileActionRunnable(profileViewModel2, 3), composerImpl, 0, 4);
                }
                composerImpl.endReplaceGroup();
            }
        }
        // When the composer returns a restart scope, it stores a lambda that holds the callback,
        // the resolved view model and i, so this function can be rerun with the same inputs.
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new EpisodeContentLambda(profileNavGraph, profileViewModel2, i, 10));
        }
    }
}
