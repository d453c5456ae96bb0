/*
 * Renders a search screen backed by ChatStateViewModel. showScreen is the entry point: it decides
 * from the handler's change bits whether to skip, and otherwise calls showScreenContent with no
 * view model, which then resolves one through Hilt from the current ViewModelStoreOwner.
 * showScreenContent collects the query, the search results and the recent results as
 * lifecycle-aware State, remembers a nullable holder state and a back callback, and hands these to
 * a scaffold with a SearchTopBar and a SearchScreenContent. Both functions register a
 * ComposableSwitch as their restart block, built from their arguments and a distinct code.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import app.chat3.ChatStateViewModel;
import ui.colors.MaterialColors;
import app.ui.compose.ComposableSwitch;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import app.download.RelativeTimeFormatter;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.focus.FocusManager;
import androidx.hilt.navigation.compose.HiltViewModelKt;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import kotlinx.coroutines.flow.StateFlow;

import java.util.List;

public abstract class ViewModelScreen {
    /**
     * Entry point with a single handler parameter. It never passes a view model, so whenever the
     * body runs, showScreenContent resolves its own.
     */
    public static final void showScreen(final Function1 navResultHandler2, Composer composer, int n) {
        final Composer composerImpl = composer;
        composerImpl.startRestartGroup(420706467);
        int n2 = n;
        // When the caller left bits 1 to 3 of n at zero, the handler's state is recorded there as
        // 4 if changed or 2 if not. For example, n = 0 with an unchanged handler gives n2 = 2,
        // which together with getSkipping true skips the body.
        if ((n & 0xE) == 0) {
            byte changedBits;
            if (composerImpl.changed(navResultHandler2)) {
                changedBits = 4;
            }
            else {
                changedBits = 2;
            }
            n2 = (n | changedBits);
        }
        // Skip when the handler is unchanged and the composer allows skipping.
        if ((n2 & 0xB) == 0x2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        }
        else {
            // Masking with 0xE hands on only the handler's bits, so bit 0 is clear and the callee
            // takes its view-model resolution branch.
            showScreenContent(navResultHandler2, null, composerImpl, n2 & 0xE);
        }
        final ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart block captures the handler, the original n rather than n2, and the code
            // 4.
            scope.updateScope(new ComposableSwitch(navResultHandler2, n, 4));
        }
    }

    /**
     * A preset obj is kept only when bit 0 of i is set and defaults are still valid. In every
     * other run, obj is overwritten by the Hilt-resolved ChatStateViewModel before any use.
     */
    public static final void showScreenContent(final Function1 navResultHandler2, ChatStateViewModel obj, Composer composer, int i) {
        final Composer composerImpl = composer;
        composerImpl.startRestartGroup(996326003);
        int i2 = i;
        if ((i & 0xE) == 0) {
            i2 = (i | (composerImpl.changed(navResultHandler2) ? 4 : 2));
        }
        // ORing in 0x10 sets the view-model slot bits, so the skip test can pass only with 0x40
        // and bit 0 clear and the handler bits equal to 2. For example, i = 0 with an unchanged
        // handler gives n = 0x12, which matches; a changed handler gives n = 0x14, and 0x14 & 0x5B
        // = 0x10, so the body runs.
        final int n = i2 | 0x10;
        if ((n & 0x5B) == 0x12 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        }
        else {
            composerImpl.startDefaults();
            int dirty;
            // Bit 0 set with valid defaults keeps the caller's obj and skips the defaults group.
            if ((i & 0x1) != 0x0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                // Clearing 0x70 drops the view-model slot bits, so 0x14 becomes 0x04; afterwards
                // only the handler bits of dirty are read.
                dirty = (n & 0xFFFFFF8F);
            }
            else {
                // Resolve the view model from the current store owner.
                composerImpl.startReplaceableGroup(1890788296);
                final ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, LocalViewModelStoreOwner.$stable);
                if (owner == null) {
                    // Thrown when the composition provides no store owner, so this screen cannot
                    // run outside one.
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                final ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(owner, composerImpl, 8);
                composerImpl.startReplaceableGroup(1729797275);
                ChatStateViewModel chatStateViewModel;
                // Owners with a default factory contribute their default creation extras; other
                // owners get CreationExtras.Empty.
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    chatStateViewModel = (ChatStateViewModel)Z1.c_2.viewModel(ChatStateViewModel.class, owner, null, factory, ((HasDefaultViewModelProviderFactory)owner).getDefaultViewModelCreationExtras(), composerImpl, 36936, 0);
                }
                else {
                    chatStateViewModel = (ChatStateViewModel)Z1.c_2.viewModel(ChatStateViewModel.class, owner, null, factory, CreationExtras.Empty.INSTANCE, composerImpl, 36936, 0);
                }
                composerImpl.endReplaceableGroup();
                composerImpl.endReplaceableGroup();
                obj = chatStateViewModel;
                dirty = (n & 0xFFFFFF8F);
            }
            composerImpl.endDefaults();
            // The LazyListState comes from B.H_2.a with 0 as its first argument and is handed to
            // the content lambda.
            final LazyListState listState = B.H_2.a(0, composerImpl, 3);
            // Each flow is collected per lifecycle; the reads below expect the query to hold a
            // CharSequence and both result flows to hold Lists.
            final State collectAsStateWithLifecycle = androidx.lifecycle.compose.a_2.collectAsStateWithLifecycle((StateFlow)obj.getSearchQuery(), (LifecycleOwner)null, (Lifecycle.State)null, null, composerImpl, 8, 7);
            final State collectAsStateWithLifecycle2 = androidx.lifecycle.compose.a_2.collectAsStateWithLifecycle((StateFlow)obj.getSearchResults(), (LifecycleOwner)null, (Lifecycle.State)null, null, composerImpl, 8, 7);
            final State collectAsStateWithLifecycle3 = androidx.lifecycle.compose.a_2.collectAsStateWithLifecycle((StateFlow)obj.getRecentResults(), (LifecycleOwner)null, (Lifecycle.State)null, null, composerImpl, 8, 7);
            final RelativeTimeFormatter relativeTimeFormatter = new RelativeTimeFormatter((Context)composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
            // hasQuery, empty (search results) and empty2 (recent results) are recomputed from the
            // current values on each run of the body; an empty query gives hasQuery false.
            final boolean hasQuery = ((CharSequence)collectAsStateWithLifecycle.getValue()).length() > 0;
            final boolean empty = ((List)collectAsStateWithLifecycle2.getValue()).isEmpty();
            final boolean empty2 = ((List)collectAsStateWithLifecycle3.getValue()).isEmpty();
            final FocusManager focusManager = (FocusManager)composerImpl.consume(G0.r0_2.g);
            composerImpl.startReplaceGroup(-231309189);
            // On the first run the slot matches U.k.a by identity, so the state is created once
            // from U.d_2.S with null and stored for later recompositions to reuse.
            Object remembered = composerImpl.rememberedValue();
            if (remembered == U.k.a) {
                remembered = U.d_2.S(null, U.Q_2.f);
                composerImpl.updateRememberedValue(remembered);
            }
            final MutableState mutableState = (MutableState)remembered;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(-231306662);
            final int n3 = dirty & 0xE;
            // handlerChanged is true only when the handler bits read 4. Dirty 0x02 keeps the
            // stored CallbackAction, while dirty 0x04 builds a new one, so onBack does not keep an
            // outdated handler.
            final boolean handlerChanged = n3 == 4;
            Object callback = composerImpl.rememberedValue();
            if (handlerChanged || callback == U.k.a) {
                callback = new CallbackAction(navResultHandler2, 0);
                composerImpl.updateRememberedValue(callback);
            }
            final kotlin.jvm.functions.Function0 onBack = (kotlin.jvm.functions.Function0)callback;
            composerImpl.endReplaceGroup();
            // Registers onBack with BackHandler for as long as this body stays composed.
            androidx.activity.compose.BackHandlerKt.BackHandler(false, onBack, composerImpl, 0, 1);
            // The group wraps the conditional effect, so whether it is composed or not does not
            // shift the slots that follow.
            composerImpl.startReplaceGroup(-231304010);
            // Runs an effect keyed on the insets visibility while a value is held.
            if (mutableState.getValue() != null) {
                // Read twice: once as a primitive for the change check and once boxed as the key
                // passed to U.d_2.f.
                final boolean imeVisible = ChatRoomListSearch.imeVisible(composerImpl);
                final Boolean imeVisibleKey = ChatRoomListSearch.imeVisible(composerImpl);
                composerImpl.startReplaceGroup(-231299118);
                // The effect is rebuilt when the visibility changes or the handler changed, so
                // InsetsChangeEffect is built with the current handler and the remembered state.
                final boolean changed = composerImpl.changed(imeVisible) | handlerChanged;
                Object effect = composerImpl.rememberedValue();
                if (changed || effect == U.k.a) {
                    effect = new InsetsChangeEffect(imeVisible, mutableState, navResultHandler2, null);
                    composerImpl.updateRememberedValue(effect);
                }
                final kotlin.jvm.functions.Function2 effectBlock = (kotlin.jvm.functions.Function2)effect;
                composerImpl.endReplaceGroup();
                U.d_2.f(effectBlock, composerImpl, imeVisibleKey);
            }
            composerImpl.endReplaceGroup();
            final androidx.compose.ui.Modifier modifier = ChatRoomListSearch.modifier(MaterialColors.background, composerImpl);
            // SearchTopBar gets the query State itself rather than its value, plus the handler and
            // the view model.
            final SearchTopBar gachaScreenLambda = new SearchTopBar(collectAsStateWithLifecycle, navResultHandler2, obj);
            final androidx.compose.runtime.internal.ComposableLambda topBar = c0.c_2.b(870803511, gachaScreenLambda, composerImpl);
            // The argument order puts recent-empty before results-empty; the result States
            // themselves, not their values, are passed along with the remembered state.
            final SearchScreenContent content = new SearchScreenContent(empty2, empty, hasQuery, listState, collectAsStateWithLifecycle3, collectAsStateWithLifecycle2, relativeTimeFormatter, navResultHandler2, focusManager, mutableState);
            ChatRoomListSearch.scaffold(modifier, topBar, c0.c_2.b(101910466, content, composerImpl), composerImpl);
        }
        final ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart block captures the resolved obj, the original i and the code 12.
            scope.updateScope(new ComposableSwitch(navResultHandler2, obj, i, 12));
        }
    }
}
