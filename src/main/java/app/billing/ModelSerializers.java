/*
 * Exposes the serializer that OrderRequest's companion object returns, without changing it.
 */
package app.billing;

import kotlinx.serialization.KSerializer;

public final class ModelSerializers {
    public final KSerializer serializer() {
        return OrderRequest.Companion.serializer();
    }
}
