/*
 * Creates instances by invoking a reflected static method with the target class and a constructor
 * id fixed at construction, so every allocation reuses the same id. A non-null message from the
 * instantiability check aborts with AssertionError before the invocation.
 */
package com.google.gson.internal;

import util.RedBadgeContinuation;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ObjectStreamClassAllocator extends UnsafeAllocator {
  public final Method method;
  public final int constructorId;

  public ObjectStreamClassAllocator(Method method, int constructorId) {
    this.method = method;
    this.constructorId = constructorId;
  }

  @Override
  public final Object allocate(Class rawType) throws IllegalAccessException, InvocationTargetException {
    String exceptionMessage = RedBadgeContinuation.assertInstantiable(rawType);
    if (exceptionMessage != null) {
      throw new AssertionError("UnsafeAllocator is used for non-instantiable type: ".concat(exceptionMessage));
    }
    return method.invoke(null, rawType, constructorId);
  }
}
