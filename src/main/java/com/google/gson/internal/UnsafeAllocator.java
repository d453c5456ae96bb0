/*
 * Picks, once at class load, the single shared allocator used to create objects without calling
 * their constructors normally. Three reflective routes are tried in turn and the first whose
 * lookups all succeed is kept; any exception in one route only moves on to the next, and when all
 * three fail a FallbackAllocator is used.
 */
package com.google.gson.internal;

import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class UnsafeAllocator {

  /**
   * Returns a new instance of rawType; the implementations here throw AssertionError for types
   * their instantiability check rejects.
   */
  public abstract Object allocate(Class rawType) throws IllegalAccessException, InvocationTargetException;

  public static final UnsafeAllocator ALLOCATOR;
  static {
      UnsafeAllocator allocator;
      try {
          Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
          Field f = unsafeClass.getDeclaredField("theUnsafe");
          f.setAccessible(true);
          Object unsafe = f.get(null);
          Method allocateInstance = unsafeClass.getMethod("allocateInstance", Class.class);
          allocator = new SunUnsafeAllocator(allocateInstance, unsafe);
      } catch (Exception ignored) {
          try {
              Method getConstructorId = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
              getConstructorId.setAccessible(true);
              // The id is looked up for Object, not for the target type, and is then reused for
              // every later allocation.
              int constructorId = (int) getConstructorId.invoke(null, Object.class);
              Method newInstance = ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class, int.class);
              newInstance.setAccessible(true);
              allocator = new ObjectStreamClassAllocator(newInstance, constructorId);
          } catch (Exception ignored2) {
              try {
                  Method newInstance = ObjectInputStream.class.getDeclaredMethod("newInstance", Class.class, Class.class);
                  newInstance.setAccessible(true);
                  allocator = new ObjectInputStreamAllocator(newInstance);
              } catch (Exception ignored3) {
                  allocator = new FallbackAllocator();
              }
          }
      }
    ALLOCATOR = allocator;
  }
}
