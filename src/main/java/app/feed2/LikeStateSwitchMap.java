/*
 * Builds at class load a lookup table from FeedCategory ordinal to a switch case number, and also
 * fills a table sized to CharacterFilter. Slots are written by fixed index rather than through
 * ordinal(), so each number matches a constant only while the enum keeps its current declaration
 * order.
 */
package app.feed2;

import app.feed.CharacterFilter;

import app.feed.FeedCategory;

// Ordinal-to-case lookup tables for switches over these enums.
public abstract class LikeStateSwitchMap {
    /**
     * Length equals FeedCategory's value count; ordinals 0 and 1 map to 1 and 2, ordinal 2 maps to
     * 5, ordinals 3 and 4 map to 3 and 4, and ordinals 5 through 13 map to 6 through 14.
     */
    public static final int[] $SwitchMap$app$feed$FeedCategory;

    static {
        int[] categoryMap = new int[FeedCategory.values().length];
        // Each write sits in its own try, so a NoSuchFieldError from reading a missing constant
        // leaves just that slot at 0.
        try {
            categoryMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            FeedCategory category = FeedCategory.LIKED;
            categoryMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            FeedCategory category = FeedCategory.LIKED;
            categoryMap[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            FeedCategory category = FeedCategory.LIKED;
            categoryMap[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            FeedCategory category = FeedCategory.LIKED;
            // Ordinal 2 is given case 5, so case numbers do not follow ordinal order.
            categoryMap[2] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            FeedCategory category = FeedCategory.LIKED;
            categoryMap[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            FeedCategory category = FeedCategory.LIKED;
            categoryMap[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            FeedCategory category = FeedCategory.LIKED;
            categoryMap[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            FeedCategory category = FeedCategory.LIKED;
            categoryMap[8] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            FeedCategory category = FeedCategory.LIKED;
            categoryMap[9] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            FeedCategory category = FeedCategory.LIKED;
            categoryMap[10] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            FeedCategory category = FeedCategory.LIKED;
            categoryMap[11] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            FeedCategory category = FeedCategory.LIKED;
            categoryMap[12] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            FeedCategory category = FeedCategory.LIKED;
            categoryMap[13] = 14;
        } catch (NoSuchFieldError e) {}
        // Sized to CharacterFilter's value count; ordinals 0, 1 and 3 get 1, 2 and 3, while
        // ordinal 2 stays 0.
        int[] filterMap = new int[CharacterFilter.values().length];
        try {
            filterMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CharacterFilter filter = CharacterFilter.NEW_CHARACTER;
            filterMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CharacterFilter filter = CharacterFilter.NEW_CHARACTER;
            filterMap[3] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$feed$FeedCategory = categoryMap;
    }
}
