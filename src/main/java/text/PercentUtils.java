package text;

import kotlin.text.StringsKt;

/**
 * The string helper that the socket's collector calls: the Kotlin standard library's removePrefix,
 * for Java callers.
 */
public final class PercentUtils {

    private PercentUtils() {
    }

    /**
     * The string without the prefix if it starts with it, else the string unchanged.
     */
    public static String removePrefix(String value, String prefix) {
        return StringsKt.removePrefix(value, prefix);
    }
}
