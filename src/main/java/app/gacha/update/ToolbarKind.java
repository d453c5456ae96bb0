package app.gacha.update;

import app.ui.base.ToolbarBase;

/**
 * Three fixed instances, each built with 0 passed to ToolbarBase.
 */
public final class ToolbarKind extends ToolbarBase {
    public static final ToolbarKind FIRST = new ToolbarKind();
    public static final ToolbarKind SECOND = new ToolbarKind();
    public static final ToolbarKind THIRD = new ToolbarKind();

    /** The shared slot of the chat room's shared posts (app.chat3.ChatRoomViewModel2): the last room's loader. */
    public static final ToolbarKind instance = FIRST;
    public app.paging2.PagingLoader pagingLoader;

    /** The shared slot of the last loaded posts (app.profile2.SessionStateLambda writes them). */
    public static final ToolbarKind SELECTED_KIND = FIRST;
    public java.util.List<com.prinovio.loki.domain.contents.model.Post> value;

    public ToolbarKind() {
        super(0);
    }
}
