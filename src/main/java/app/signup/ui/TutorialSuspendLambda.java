/*
 * Two-argument suspend lambda, built on i_2 with arity 2, that carries a TutorialState, an
 * OverlayState and a MutableState holding a String. invoke builds a fresh copy through create with
 * the given CoroutineScope and Continuation, runs that copy's invokeSuspend with z_2.a, and
 * returns z_2.a. invokeSuspend passes its result to z6.a_2.N. Only for a TutorialLoadedState does
 * it then read the name state's value as a String.
 */
package app.signup.ui;

import Ee.z_2;

import kotlin.coroutines.Continuation;

import Je.a_2;

import Ke.i_2;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import app.signup2.TutorialLoadedState;
import app.signup2.TutorialState;

import app.ui.compose.OverlayState;

public final class TutorialSuspendLambda extends i_2 implements Function2<Object, Object, Object> {   public final TutorialState uiState;

   public final OverlayState interactor;
   public final MutableState nameState;

   public TutorialSuspendLambda(final TutorialState uiState, final OverlayState interactor, final MutableState nameState, final Continuation continuation) {
      super(2, continuation);
      this.uiState = uiState;
      this.interactor = interactor;
      this.nameState = nameState;
   }
   @Override
   public final Continuation create(final Object value, final Continuation continuation) {
      // Ignores value and copies the three captured fields, so every invocation starts from the
      // same inputs with its own continuation.
      return new TutorialSuspendLambda(uiState,this.interactor, this.nameState,continuation);
   }
   @Override
   public final Object invoke(Object t, Object u) {
      TutorialSuspendLambda lam = (TutorialSuspendLambda) create((CoroutineScope) t,(Continuation) u);
      Object unit = z_2.a;
      lam.invokeSuspend(unit);
      return unit;
   }
   @Override
   public final Object invokeSuspend(final Object $result) {
      Object suspended = a_2.COROUTINE_SUSPENDED;
      z6.a_2.N($result);
      final TutorialState uiState = this.uiState;
      if (uiState instanceof TutorialLoadedState) {
         ((String)this.nameState.getValue()).length();
      }
      return z_2.a;
   }

}
