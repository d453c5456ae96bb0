package app.ui.common;

import androidx.room.RoomDatabase;

import motion.DeleteQueryHolder;

/**
 * The shared delete statement of the assets table: removes the asset whose id is bound first.
 * kind is kept as the generated DAO code passes it.
 */
public final class QueryHolder extends DeleteQueryHolder {
    public final int kind;

    public QueryHolder(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        return "DELETE FROM assets WHERE id = ?";
    }
}
