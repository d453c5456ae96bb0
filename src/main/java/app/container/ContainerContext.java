/*
 * Holds the five collaborators a container works with (settings, a side-effect sink, a reducer, a
 * subscribed counter and a state flow) as final fields that are set once in the constructor.
 * Equality, hashing and the string form all read the same five fields in the same order, so two
 * contexts are equal only when every field is equal by its own equals.
 */
package app.container;

import counting.SubscribedCounter;
import effects.Reducer;
import effects.SideEffectSink;
import app.flow2.StateFlow;
import app.settings.flow.RealSettings;

public final class ContainerContext {
  public final RealSettings settings;
  public final SideEffectSink postSideEffect;
  public final Reducer reduce;
  public final SubscribedCounter subscribedCounter;
  public final StateFlow stateFlow;

  public ContainerContext(
      RealSettings settings,
      SideEffectSink postSideEffect,
      Reducer reduce,
      SubscribedCounter subscribedCounter,
      StateFlow stateFlow) {
    this.settings = settings;
    this.postSideEffect = postSideEffect;
    this.reduce = reduce;
    this.subscribedCounter = subscribedCounter;
    this.stateFlow = stateFlow;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ContainerContext)) return false;
    ContainerContext other = (ContainerContext) o;
    // Each field is dereferenced with no null check, so a context built with a null field throws
    // NullPointerException here, in hashCode and in toString.
    if (!settings.equals(other.settings)) return false;
    if (!postSideEffect.equals(other.postSideEffect)) return false;
    if (!reduce.equals(other.reduce)) return false;
    if (!subscribedCounter.equals(other.subscribedCounter)) return false;
    if (!stateFlow.equals(other.stateFlow)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // The hash starts from the settings hash and folds in each later field with multiplier 31,
    // which keeps equal contexts on equal hashes.
    int result = settings.hashCode();
    result = 31 * result + postSideEffect.hashCode();
    result = 31 * result + reduce.hashCode();
    result = 31 * result + subscribedCounter.hashCode();
    result = 31 * result + stateFlow.hashCode();
    return result;
  }

  @Override
  public final String toString() {
    return "ContainerContext(settings=" + settings
        + ", postSideEffect=" + postSideEffect
        + ", reduce=" + reduce
        + ", subscribedCounter=" + subscribedCounter
        + ", stateFlow=" + stateFlow + ")";
  }
}
