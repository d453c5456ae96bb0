/*
 * Creates instances through a reflected static method that takes the target class plus a second
 * class, with Object always passed as that second class. Types rejected by the instantiability
 * check get an AssertionError before any invocation.
 */
package com.google.gson.internal;

import util.RedBadgeContinuation;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ObjectInputStreamAllocator extends UnsafeAllocator {
  public final Method method;

  public ObjectInputStreamAllocator(Method method) {
    this.method = method;
  }

  @Override
  public final Object allocate(Class rawType) throws IllegalAccessException, InvocationTargetException {
    String exceptionMessage = RedBadgeContinuation.assertInstantiable(rawType);
    if (exceptionMessage != null) {
      throw new AssertionError("UnsafeAllocator is used for non-instantiable type: ".concat(exceptionMessage));
    }
    return method.invoke(null, rawType, Object.class);
  }
}
