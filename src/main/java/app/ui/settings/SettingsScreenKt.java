/*
 * Compose screen for saved posts. PreviewScreen forwards to SettingsContent with no view model.
 * SettingsContent then resolves a SavedPostsViewModel, collects its state and UI state, and passes
 * them with a lazy grid state to the top and body lambdas. SettingsActionRunnable links load-more,
 * resume and state-flow effects to view-model actions, and a ShowErrorSnackBarLambda is built from
 * the handler and context.
 */
package app.ui.settings;

import A.O0_2;
import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.foundation.lazy.grid.LazyGridState;
import C.D_2;

import R.F1_2;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

import app.ui.compose.ComposableSwitch;
import app.content.SettingsAction;
import app.episode3.EpisodeContentLambda;
import app.scaffold.ScaffoldContentLambda;
import app.settings.SettingsState;

import effects.EffectUtils;

import g0.o_2;

import java.util.WeakHashMap;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.StateFlow;

import n0.Q_2;

import kotlin.jvm.functions.Function1;

import paging.LoadMoreEffects;

import savedposts.SavedPostsViewModel;

import ui.colors.MaterialColors;

public abstract class SettingsScreenKt {
    public static final void PreviewScreen(Function1 navResultHandler, Composer composer, int i) {
        int i2;
        int i3;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-647952461);
        // Mask 14 holds navResultHandler's change bits; if the caller left them unset, the
        // composer is asked, with 4 meaning changed and 2 meaning the same.
        if ((i & 14) == 0) {
            if (composerImpl.changed(navResultHandler)) {
                i3 = 4;
            } else {
                i3 = 2;
            }
            i2 = i3 | i;
        } else {
            i2 = i;
        }
        // Mask 11 keeps bit 0 and bits 1 and 3, so only an unchanged handler with bit 0 clear
        // gives 2 and may skip; a changed handler gives 4 & 11 = 0 and composes.
        if ((i2 & 11) != 2 || !composerImpl.getSkipping()) {
            // Passing i2 & 14 clears bit 0, so whenever SettingsContent's body runs, its default
            // block resolves a view model in place of the null argument.
            SettingsContent(navResultHandler, null, composerImpl, i2 & 14);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ComposableSwitch(navResultHandler, i, 9));
        }
    }

    public static final void SettingsContent(Function1 navResultHandler, SavedPostsViewModel savedPostsViewModel, Composer composer, int i) {
        SavedPostsViewModel savedPostsViewModel2;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-644174864);
        // Same test as in ProfileContent: with i = 0 and an unchanged handler, (2 | 16) & 91 = 18,
        // so the body is skipped while the composer is skipping.
        if (((((i & 14) == 0 ? (composerImpl.changed(navResultHandler) ? 4 : 2) | i : i) | 16) & 91) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            savedPostsViewModel2 = savedPostsViewModel;
        } else {
            composerImpl.startDefaults();
            // When bit 0 is set and defaults are valid, the passed view model is kept;
            // PreviewScreen never sets bit 0, so that caller always gets a resolved one.
            if ((i & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                savedPostsViewModel2 = savedPostsViewModel;
            } else {
                // No view model passed in: obtain one from the Hilt factory of the current store owner.
                composerImpl.startReplaceGroup(1890788296);
                ViewModelStoreOwner current = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, LocalViewModelStoreOwner.$stable);
                // Without a store owner no view model can be obtained, so composition stops here
                // with an exception.
                if (current == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                androidx.lifecycle.ViewModelProvider.Factory createStore = T1.a_2.a(current, composerImpl);
                composerImpl.startReplaceGroup(1729797275);
                // Owners that supply default creation extras pass them on; any other owner gets
                // the empty extras object.
                CreationExtras defaultViewModelCreationExtras = current instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras()
                        : CreationExtras.Empty.INSTANCE;
                ViewModel viewModel = Z1.c_2.viewModel(SavedPostsViewModel.class, current, null, createStore, defaultViewModelCreationExtras, composerImpl, 36936, 0);
                composerImpl.endReplaceGroup();
                composerImpl.endReplaceGroup();
                savedPostsViewModel2 = (SavedPostsViewModel) viewModel;
            }
            composerImpl.endDefaults();
            // The context is used only by the ShowErrorSnackBarLambda built at the end.
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            LazyGridState listState = D_2.a(composerImpl);
            // Its value is read as SettingsState below, so the view model's state must be of that
            // type.
            State collectState = Rf.d_2.a(savedPostsViewModel2, composerImpl);
            // getUiState() is cast to StateFlow and collected with collectAsStateWithLifecycle;
            // the resulting uiState goes only to the body lambda.
            State uiState = androidx.lifecycle.compose.a_2.collectAsStateWithLifecycle((StateFlow) savedPostsViewModel2.getUiState(), (LifecycleOwner) null,
                    (Lifecycle.State) null, (CoroutineContext) null, (Composer) composerImpl, 8, 7);
            WeakHashMap viewMap = O0_2.v;
            PaddingValues padding = A.f_2.d(A.e_2.e(composerImpl).getSystemBars(), composerImpl);
            // The load-more effect gets listState, the same grid state the body lambda receives,
            // and kind 0, which sends LoadSavedPostsJob.
            LoadMoreEffects.LoadMoreEffect(listState, 0, new SettingsActionRunnable(savedPostsViewModel2, 0), composerImpl, 0);
            // On each ON_RESUME event, kind 1 sends SavedPostsCollector.
            androidx.lifecycle.compose.b_2.LifecycleEventEffect(Lifecycle.Event.ON_RESUME, null, new SettingsActionRunnable(savedPostsViewModel2, 1), composerImpl, 6, 2);
            long background = MaterialColors.background;
            Modifier l = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.a_2.b(o_2.a, background, Q_2.a), padding);
            // SettingsAction receives the handler, view model and collected state for the top
            // slot; ScaffoldContentLambda with kind 4 receives the grid state, both states and the
            // view model for the body.
            androidx.compose.runtime.internal.ComposableLambda composableLambda = c0.c_2.b(-658177868, new SettingsAction(navResultHandler, savedPostsViewModel2, collectState), composerImpl);
            androidx.compose.runtime.internal.ComposableLambda composableLambda2 = c0.c_2.b(-581968001, new ScaffoldContentLambda(listState, collectState, savedPostsViewModel2, uiState, 4), composerImpl);
            F1_2.a(l, composableLambda, null, null, null, 0, background, 0L, null, composableLambda2, composerImpl, 805306416, 444);
            // The stateFlow of the current SettingsState is observed with kind 2, which calls
            // clearError.
            EffectUtils.observeAsEffect(((SettingsState) collectState.getValue()).stateFlow, new SettingsActionRunnable(savedPostsViewModel2, 2), composerImpl, 0);
            // The view model and a ShowErrorSnackBarLambda built from the handler and context are
            // passed on, with the lambda's third argument left null.
            Rf.d_2.b(savedPostsViewModel2, null, new ShowErrorSnackBarLambda(navResultHandler, context, null), composerImpl, 520);
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda keeps the handler, the resolved view model and the original i, so
            // a rerun uses the same inputs.
            endRestartGroup.updateScope(new EpisodeContentLambda(navResultHandler, savedPostsViewModel2, i, 9));
        }
    }
}
