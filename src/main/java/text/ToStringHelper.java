package text;

/**
 * Finishes a data class toString: appends the last value and the closing character.
 */
public final class ToStringHelper {
    private ToStringHelper() {
    }

    public static String build(StringBuilder builder, boolean value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
