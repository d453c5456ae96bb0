package di.scoped;

import De.a_2;

/**
 * This is the type that ScopedProvider.of accepts. It declares no methods of its own.
 */
public interface ScopedSupplier extends a_2 {
}
