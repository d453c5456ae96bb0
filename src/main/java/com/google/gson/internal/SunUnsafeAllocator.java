/*
 * Allocates objects through a reflected allocateInstance method called on a held Unsafe instance,
 * which creates the object without running any of its constructors, so its fields keep default
 * values. The instantiability check runs first and turns any message into an AssertionError.
 */
package com.google.gson.internal;

import util.RedBadgeContinuation;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class SunUnsafeAllocator extends UnsafeAllocator {
  public final Method allocateMethod;
  public final Object unsafe;

  public SunUnsafeAllocator(Method allocateMethod, Object unsafe) {
    this.allocateMethod = allocateMethod;
    this.unsafe = unsafe;
  }

  @Override
  public final Object allocate(Class rawType) throws IllegalAccessException, InvocationTargetException {
    String exceptionMessage = RedBadgeContinuation.assertInstantiable(rawType);
    if (exceptionMessage != null) {
      throw new AssertionError("UnsafeAllocator is used for non-instantiable type: ".concat(exceptionMessage));
    }
    return allocateMethod.invoke(unsafe, new Object[] { rawType });
  }
}
