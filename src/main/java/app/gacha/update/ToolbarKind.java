package app.gacha.update;

import app.ui.base.ToolbarBase;

/**
 * Three fixed instances, each built with 0 passed to ToolbarBase.
 */
public final class ToolbarKind extends ToolbarBase {
    public static final ToolbarKind FIRST = new ToolbarKind();
    public static final ToolbarKind SECOND = new ToolbarKind();
    public static final ToolbarKind THIRD = new ToolbarKind();

    public ToolbarKind() {
        super(0);
    }
}
