package app.ui.common;

import androidx.room.RoomDatabase;

import motion.DeleteQueryHolder;

/**
 * The shared write statements of the local database; kind picks the statement. Kind 20 belongs to
 * the assets table, the others to the chat table, and each takes its values in the order of its
 * placeholders.
 */
public final class StatementHolder extends DeleteQueryHolder {
    public final int kind;

    public StatementHolder(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (kind) {
            case 20:
                return "DELETE FROM assets";
            case 21:
                // The emotion of a shown message is cleared so it is not played again.
                return "UPDATE chat SET emotion = NULL WHERE remoteId = ?";
            case 22:
            case 23:
            case 24:
                return "DELETE FROM chat WHERE relatedChatRoomId = ?";
            case 25:
                return "UPDATE chat SET originType = ? WHERE relatedChatRoomId = ? AND originType = ?";
            case 26:
                return "UPDATE chat SET chatStatus = ? WHERE id = ?";
            case 27:
                // The room's voice clips can no longer be played.
                return "UPDATE chat SET ttsPlayable = 0 WHERE relatedChatRoomId = ?";
            default:
                // The room's episode messages are removed.
                return "DELETE FROM chat WHERE relatedChatRoomId = ? AND messageType = 'EPISODE'";
        }
    }
}
