package app.ui2;

import R.F1_2;
import U.b1_2;
import app.chat3.ChatStateViewModel;
import ui.colors.MaterialColors;
import app.ui.compose.ComposableSwitch;
import app.download.RelativeTimeFormatter;
import app.navigation.NavResultHandler2;
import app.profile.ComposeContentAction;
import app.profile.GachaScreenLambda;
import app.ui6.UiHelpersKt;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.List;

/**
 * Screen entry points that resolve a ChatStateViewModel and lay out the search screen from its
 * query, search results and recent results.
 */
public abstract class ViewModelScreen {
    /**
     * Delegates with a null view model, so showScreenContent always resolves it from the current
     * store owner.
     */
    public static final void showScreen(final NavResultHandler2 navResultHandler2, U.l_2 composer, int n) {
        final U.p_2 composerImpl = (U.p_2)composer;
        composerImpl.X(420706467);
        int n2 = n;
        // If the caller's low bits (0xE) say nothing about the handler, compare it here: 4 means
        // changed, 2 means unchanged.
        if ((n & 0xE) == 0) {
            byte changedBits;
            if (composerImpl.h(navResultHandler2)) {
                changedBits = 4;
            }
            else {
                changedBits = 2;
            }
            n2 = (n | changedBits);
        }
        // Skip when the handler is unchanged and the composer allows skipping.
        if ((n2 & 0xB) == 0x2 && composerImpl.B()) {
            composerImpl.P();
        }
        else {
            showScreenContent(navResultHandler2, null, (U.l_2)composerImpl, n2 & 0xE);
        }
        // Registers a restart with the original flags, so a recomposition can re-run this call on
        // its own.
        final U.q0_2 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new ComposableSwitch(navResultHandler2, n, 4);
        }
    }

    /**
     * The obj argument is overwritten by the resolved view model unless the default-skip path is
     * taken.
     */
    public static final void showScreenContent(final NavResultHandler2 navResultHandler2, ChatStateViewModel obj, U.l_2 composer, int i) {
        final U.p_2 composerImpl = (U.p_2)composer;
        composerImpl.X(996326003);
        int i2 = i;
        if ((i & 0xE) == 0) {
            i2 = (i | (composerImpl.h(navResultHandler2) ? 4 : 2));
        }
        // Bit 0x10 is always set, so the skip test depends only on the handler bits and bits 0x1
        // and 0x40.
        final int n = i2 | 0x10;
        if ((n & 0x5B) == 0x12 && composerImpl.B()) {
            composerImpl.P();
        }
        else {
            composerImpl.R();
            int dirty;
            // Both branches clear obj's bits (0x70) from dirty, so later keys use only the handler
            // bits.
            if ((i & 0x1) != 0x0 && !composerImpl.z()) {
                composerImpl.P();
                dirty = (n & 0xFFFFFF8F);
            }
            else {
                // Resolve the view model from the current store owner.
                composerImpl.W(1890788296);
                final ViewModelStoreOwner owner = Z1.a_2.INSTANCE.getCurrent(composerImpl, Z1.a_2.$stable);
                // The screen must be hosted under a ViewModelStoreOwner, or composition fails
                // here.
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                final he.g_2 factory = T1.a_2.a(owner, composerImpl);
                composerImpl.W(1729797275);
                ChatStateViewModel chatStateViewModel;
                // Uses the owner's default creation extras when it offers them, otherwise a shared
                // fallback instance.
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    chatStateViewModel = (ChatStateViewModel)Z1.c_2.viewModel(ChatStateViewModel.class, owner, null, factory, ((HasDefaultViewModelProviderFactory)owner).getDefaultViewModelCreationExtras(), composerImpl, 36936, 0);
                }
                else {
                    chatStateViewModel = (ChatStateViewModel)Z1.c_2.viewModel(ChatStateViewModel.class, owner, null, factory, Y1.a_2.a_3.INSTANCE, composerImpl, 36936, 0);
                }
                // Closes the two groups opened before the lookup, innermost first.
                composerImpl.p(false);
                composerImpl.p(false);
                obj = chatStateViewModel;
                dirty = (n & 0xFFFFFF8F);
            }
            composerImpl.q();
            final B.E_2 listState = B.H_2.a(0, composerImpl, 3);
            // Reading these states below subscribes this scope, so every emission of the three
            // flows recomposes the screen.
            final b1_2 collectAsStateWithLifecycle = androidx.lifecycle.compose.a_2.collectAsStateWithLifecycle((app.flow2.H0)obj.searchQuery, (LifecycleOwner)null, (Lifecycle.State)null, (Ie.i_2)null, (U.l_2)composerImpl, 8, 7);
            final b1_2 collectAsStateWithLifecycle2 = androidx.lifecycle.compose.a_2.collectAsStateWithLifecycle((app.flow2.H0)obj.searchResults, (LifecycleOwner)null, (Lifecycle.State)null, (Ie.i_2)null, (U.l_2)composerImpl, 8, 7);
            final b1_2 collectAsStateWithLifecycle3 = androidx.lifecycle.compose.a_2.collectAsStateWithLifecycle((app.flow2.H0)obj.recentResults, (LifecycleOwner)null, (Lifecycle.State)null, (Ie.i_2)null, (U.l_2)composerImpl, 8, 7);
            final RelativeTimeFormatter relativeTimeFormatter = new RelativeTimeFormatter((Context)composerImpl.k(AndroidCompositionLocals_androidKt.b));
            // Any non-empty query counts, even whitespace only.
            final boolean hasQuery = ((CharSequence)collectAsStateWithLifecycle.getValue()).length() > 0;
            final boolean empty = ((List)collectAsStateWithLifecycle2.getValue()).isEmpty();
            final boolean empty2 = ((List)collectAsStateWithLifecycle3.getValue()).isEmpty();
            final l0.g_2 focusManager = (l0.g_2)composerImpl.k(G0.r0_2.g);
            composerImpl.V(-231309189);
            // Created once with a null value and kept across recompositions; the insets effect
            // below runs only while it holds a value.
            Object remembered = composerImpl.K();
            if (remembered == U.k.a) {
                remembered = U.d_2.S(null, U.Q_2.f);
                composerImpl.f0(remembered);
            }
            final U.Z_2 mutableState = (U.Z_2)remembered;
            composerImpl.p(false);
            composerImpl.V(-231306662);
            // A value of 4 means the handler differs from the last composition, so the back
            // callback is rebuilt and never holds a stale handler.
            final int n3 = dirty & 0xE;
            final boolean handlerChanged = n3 == 4;
            Object callback = composerImpl.K();
            if (handlerChanged || callback == U.k.a) {
                callback = new CallbackAction(navResultHandler2, 0);
                composerImpl.f0(callback);
            }
            final Re.a_2 onBack = (Re.a_2)callback;
            composerImpl.p(false);
            Z3.f_2.b(false, onBack, composerImpl, 0, 1);
            composerImpl.V(-231304010);
            // Runs an effect keyed on the insets visibility while a value is held.
            if (mutableState.getValue() != null) {
                // The same visibility value is read twice: one read keys the remembered block, the
                // other keys the effect.
                final boolean imeVisible = (Boolean)A.e_2.e(composerImpl).c.d.getValue();
                final Boolean imeVisibleKey = (Boolean)A.e_2.e(composerImpl).c.d.getValue();
                composerImpl.V(-231299118);
                // The block is rebuilt when visibility or the handler changes; the effect restarts
                // only when imeVisibleKey changes.
                final boolean changed = composerImpl.g(imeVisible) | handlerChanged;
                Object effect = composerImpl.K();
                if (changed || effect == U.k.a) {
                    effect = new InsetsChangeEffect(imeVisible, mutableState, navResultHandler2, null);
                    composerImpl.f0(effect);
                }
                final Re.e_2 effectBlock = (Re.e_2)effect;
                composerImpl.p(false);
                U.d_2.f(effectBlock, composerImpl, imeVisibleKey);
            }
            composerImpl.p(false);
            final g0.r_2 modifier = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.a_2.b(g0.o_2.a, MaterialColors.background, n0.Q_2.a), UiHelpersKt.rememberAppState(composerImpl)), 1.0f);
            final GachaScreenLambda gachaScreenLambda = new GachaScreenLambda(collectAsStateWithLifecycle, navResultHandler2, obj);
            final c0.b_2 topBar = c0.c_2.b(870803511, gachaScreenLambda, composerImpl);
            // The empty and query flags are taken once per composition and passed by value.
            final SearchScreenContent content = new SearchScreenContent(empty2, empty, hasQuery, listState, collectAsStateWithLifecycle3, collectAsStateWithLifecycle2, relativeTimeFormatter, navResultHandler2, focusManager, mutableState);
            F1_2.a(modifier, topBar, null, null, null, 0, 0L, 0L, null, c0.c_2.b(101910466, content, composerImpl), composerImpl, 805306416, 508);
        }
        final U.q0_2 scope = composerImpl.t();
        if (scope != null) {
            // Captures the resolved obj, so a restarted call reuses the same view model.
            scope.d = new ComposeContentAction(navResultHandler2, obj, i, 12);
        }
    }
}
