package app.signup.ui;

import Ee.z_2;

import Ie.d_2;

import Je.a_2;

import Ke.i_2;

import Re.e_2;

import U.Z_2;

import ff.C_2;

import app.signup2.TutorialLoadedState;
import app.signup2.TutorialState;

import app.ui.compose.OverlayState;

/**
 * Two-argument suspend body. create copies the captured state into a fresh instance for each
 * continuation.
 */
public final class TutorialSuspendLambda extends i_2 implements e_2 {   public final TutorialState uiState;

   public final OverlayState interactor;
   public final Z_2 nameState;

   public TutorialSuspendLambda(final TutorialState uiState, final OverlayState interactor, final Z_2 nameState, final d_2 continuation) {
      super(2, continuation);
      this.uiState = uiState;
      this.interactor = interactor;
      this.nameState = nameState;
   }
   @Override
   public final d_2 create(final Object value, final d_2 continuation) {
      return new TutorialSuspendLambda(uiState,this.interactor, this.nameState,continuation);
   }
   @Override
   public final Object invoke(Object t, Object u) {
      // Each call builds a new instance and runs its body at once. The body never suspends, so
      // Unit is returned directly.
      TutorialSuspendLambda lam = (TutorialSuspendLambda) create((C_2) t,(d_2) u);
      z_2 unit = z_2.a;
      lam.invokeSuspend(unit);
      return unit;
   }
   @Override
   public final Object invokeSuspend(final Object $result) {
      a_2 suspended = a_2.COROUTINE_SUSPENDED;
      z6.a_2.N($result);
      final TutorialState uiState = this.uiState;
      // Only a loaded state reads the name. It must then be a non-null String, or the cast or call
      // throws.
      if (uiState instanceof TutorialLoadedState) {
         ((String)this.nameState.getValue()).length();
      }
      return z_2.a;
   }

}
