/*
 * Marker subtype of javax.inject.Provider that adds no methods. ScopedProvider.of accepts it as
 * the delegate to cache.
 */
package di.scoped;

import javax.inject.Provider;

public interface ScopedSupplier extends Provider {
}
