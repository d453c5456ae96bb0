package app.chat.ui;

import app.cache.ComposableLambda;

/**
 * Built once at class load; CardRenderer hands chipStyle to PaddedContent.
 */
public abstract class ChipTextStyles {
    public static final ComposableLambda chipStyle;

    static {
        ComposableBodies chipBody = ComposableBodies.chip;
        chipStyle = new ComposableLambda(549456159, chipBody, false);
    }
}
