/*
 * An Aead that works over a set of keys. Encryption always uses the primary key and puts that
 * key's output prefix in front of the ciphertext. Decryption first tries each key whose prefix
 * equals the input's first 5 bytes, on the rest of the input. It then tries each key listed under
 * the raw prefix, on the whole input. The first key that decrypts wins, and an error is thrown
 * only when every candidate fails.
 */
package crypto.aead;

import data.AdRepository;

import primitives.Aead;
import primitives.KeyEntry;
import primitives.OutputPrefixes;

import monitoring.MonitoringClient;

import common.BatteryProgressKt;

import com.google.crypto.tink.internal.g_2;
import com.google.crypto.tink.internal.h_2;
import com.google.crypto.tink.internal.q_2;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

public final class PrimitiveSetAead implements Aead {

    public final MonitoringClient encryptMonitor;
    public final MonitoringClient decryptMonitor;
    public final AdRepository primitives;

    public PrimitiveSetAead(final AdRepository repository) {
        primitives = repository;
        encryptMonitor = q_2.a;
        decryptMonitor = q_2.a;

        if (!primitives.annotations.map.isEmpty()) {
            final g_2 muse = h_2.b.a.get();
            final g_2 instance = muse != null ? muse : h_2.c;
            q_2.a(primitives);
            instance.getClass();
        }
    }

    @Override
    public final byte[] encrypt(final byte[] plaintext, final byte[] associatedData) throws GeneralSecurityException {
        final MonitoringClient monitor = encryptMonitor;

        try {
            final KeyEntry primary = primitives.primary;
            final byte[] prefix = primary.outputPrefix;

            final Aead primitive = (Aead) primary.primitive;
            final byte[] ciphertext = primitive.encrypt(plaintext, associatedData);
            // concat gets a copy of the prefix, not the key's own array. A 5-byte prefix and a
            // 28-byte ciphertext give a 33-byte result.
            final byte[] result = BatteryProgressKt.concat(prefix == null ? null : Arrays.copyOf(prefix, prefix.length), ciphertext);

            final int keyId = primitives.primary.keyId;

            monitor.getClass();
            return result;
        } catch (final GeneralSecurityException e) {
            monitor.getClass();
            throw e;
        }
    }

    @Override
    public final byte[] decrypt(final byte[] ciphertext, final byte[] associatedData) throws GeneralSecurityException {
        final MonitoringClient monitor = decryptMonitor;

        // An input of 5 bytes or fewer skips prefix matching and goes straight to the raw keys
        // with the whole input.
        if (ciphertext.length <= 5) {
            return decryptWithRawPrefix(ciphertext, associatedData, monitor);
        }

        // The first 5 bytes select the keys whose output prefix matches.
        final byte[] prefix = Arrays.copyOf(ciphertext, 5);
        // For a 40-byte input, bytes 0 to 4 form the lookup prefix and bytes 5 to 39 (35 bytes) go
        // to each matching key.
        final byte[] body = Arrays.copyOfRange(ciphertext, 5, ciphertext.length);
        final List<KeyEntry> entries = primitives.getPrimitive(prefix);

        for (final KeyEntry entry : entries) {
            try {
                final Aead primitive = (Aead) entry.primitive;
                final byte[] result = primitive.decrypt(body, associatedData);

                monitor.getClass();
                return result;
            } catch (final GeneralSecurityException e) {
                // A matched key that fails is logged and the loop moves on, so one bad match does
                // not end the search.
                final Logger logger = AeadKeyManager.logger;
                logger.info("ciphertext prefix matches a key, but cannot decrypt: " + e);
            }
        }

        // The raw keys get the full input, prefix bytes included. A ciphertext whose first bytes
        // happen to match some key's prefix, but that a raw key produced, still decrypts.
        return decryptWithRawPrefix(ciphertext, associatedData, monitor);
    }

    private byte[] decryptWithRawPrefix(final byte[] ciphertext, final byte[] associatedData, final MonitoringClient monitor) throws GeneralSecurityException {
        final byte[] rawPrefix = OutputPrefixes.RAW;
        final List<KeyEntry> entries = primitives.getPrimitive(rawPrefix);

        for (final KeyEntry item : entries) {
            try {
                final Aead primitive = (Aead) item.primitive;
                final byte[] result = primitive.decrypt(ciphertext, associatedData);

                monitor.getClass();
                return result;
            } catch (final GeneralSecurityException ignored) {
            }
        }

        // Reached when the raw list is empty or every raw key failed. The caller sees one generic
        // error, with none of the per-key causes.
        monitor.getClass();
        throw new GeneralSecurityException("decryption failed");
    }
}
