/*
 * Sets up AEAD support in the primitive registry once, when the class loads. It first rejects a
 * factory list holding duplicate primitive classes, then registers AeadKeyManager.INSTANCE as the
 * wrapper. Unless Diagnostics.initialized reads true, it also registers the AesGcmKeyProto key
 * type with one Aead factory. Any GeneralSecurityException in registration becomes an initializer
 * error.
 */
package crypto.aead;

import primitives.Aead;
import primitives.Registry;

import keymanager.KeyFactoryEntry;
import keymanager.KeyTypeEntry;

import proto.AesGcmKeyProto;
import proto.KeysetProto;

import app.log.Diagnostics;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;

import util.BooleanHasher;

public abstract class AeadConfig {
    public static final int VERSION;

    static {
        VERSION = 0;

        // Rejects a factory list that holds the same primitive class twice.
        final KeyFactoryEntry[] factories = {new KeyFactoryEntry(Aead.class, 9)};
        final HashMap map = new HashMap<>();
        final KeyFactoryEntry factory = factories[0];
        final boolean containsKey = map.containsKey(factory.primitiveClass);
        final Class primitiveClass = factory.primitiveClass;
        if (containsKey) {
            final String message = BooleanHasher.appendClassName(primitiveClass,
                    new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive "));
            throw new IllegalArgumentException(message);
        }
        map.put(primitiveClass, factory);
        final Class firstPrimitiveClass = factories[0].primitiveClass;
        Collections.unmodifiableMap(map);
        final int configNameField = KeysetProto.CONFIG_NAME_FIELD_NUMBER;

        try {
            // The wrapper is registered first, so it is in place even when the key type step below
            // is skipped.
            Registry.registerPrimitiveWrapper(AeadKeyManager.INSTANCE);

            // When initialized reads true, only the wrapper is registered and the key type is left
            // out.
            final boolean initialized = Diagnostics.initialized.get();
            if (!initialized) {
                final KeyFactoryEntry[] entries = new KeyFactoryEntry[]{
                        new KeyFactoryEntry(
                                Aead.class,
                                9
                        )
                };

                final KeyTypeEntry entry = new KeyTypeEntry(
                        AesGcmKeyProto.class,
                        entries,
                        8
                );

                Registry.registerKeyManager(entry, true);
            }
        } catch (final GeneralSecurityException e) {
            // Turning the failure into ExceptionInInitializerError makes the first use of
            // AeadConfig throw, and every later use then gets NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
    }
}
