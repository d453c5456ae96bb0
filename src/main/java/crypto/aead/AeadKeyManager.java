/*
 * A stateless manager used through its shared INSTANCE. It reports Aead as its primitive class and
 * wraps a repository of keyed primitives in a PrimitiveSetAead. Its logger records prefix-matched
 * keys that fail to decrypt.
 */
package crypto.aead;

import data.AdRepository;

import primitives.Aead;
import primitives.KeyTypeManager;

import java.util.logging.Logger;

public final class AeadKeyManager implements KeyTypeManager {

    @Override
    public final Object createPrimitive(final AdRepository primitiveSet) {
        return new PrimitiveSetAead(primitiveSet);
    }

    @Override
    public final Class getPrimitiveClass() {
        return Aead.class;
    }

    @Override
    public final Class getKeyClass() {
        return Aead.class;
    }

    public static final AeadKeyManager INSTANCE = new AeadKeyManager();
    public static final Logger logger = Logger.getLogger(AeadKeyManager.class.getName());
}
