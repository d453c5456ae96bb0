/*
 * Builds, once at class load, a static table that maps Gender ordinals to case numbers 1 to 3, and
 * a similar local table for Language; each assignment sits in its own try so a NoSuchFieldError on
 * one entry leaves the others in place.
 */
package app.profile2;

import app.event.Gender;
import app.event.Language;

/**
 * Ordinal-to-case tables for switches over {@link Gender} and {@link Language}.
 * The language table is built but not kept.
 */
public abstract class EnumSwitchMaps {
    /**
     * Indexed by Gender ordinal: slots 0, 1 and 2 hold 1, 2 and 3, and any further slot stays 0,
     * which matches no case number.
     */
    public static final int[] $SwitchMap$app$event$Gender;

    static {
        // Sized by the current constant count, so the table grows with the enum while only the
        // first three slots are filled.
        int[] genderMap = new int[Gender.values().length];
        try {
            genderMap[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            Gender gender = Gender.MALE;
            genderMap[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            Gender gender = Gender.MALE;
            genderMap[2] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$event$Gender = genderMap;
        int[] languageMap = new int[Language.values().length];
        try {
            languageMap[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            Language language = Language.ENGLISH;
            languageMap[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            Language language = Language.ENGLISH;
            languageMap[2] = 3;
        } catch (NoSuchFieldError ignored) {}
    }
}
