package app.chat.db;

import y3.t_2;

public final class ChatRoomDeleteQuery extends N3.e_2 {
    // 0 deletes every chat room; any other value deletes one room by id.
    public final int queryKind;

    public ChatRoomDeleteQuery(t_2 roomDatabase, int i) {
        super(roomDatabase);
        this.queryKind = i;
    }

    @Override
    public final String b() {
        // Only 0 gives the unfiltered delete. Every other value, negatives included, gives the
        // single-room form with one placeholder.
        switch (this.queryKind) {
            case 0:
                return "DELETE FROM chat_room";
            default:
                return "DELETE FROM chat_room WHERE chatRoomId=?";
        }
    }
}
