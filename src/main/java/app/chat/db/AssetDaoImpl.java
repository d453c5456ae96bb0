/*
 * Reads and writes the assets table of a LokiDatabase_Impl. Each write goes through
 * CoroutinesRoom.execute with the transaction flag set. Inside it, the work sits between
 * database.c and p, with k in a finally block. loadAssets hands a fresh statement to
 * GetAssetsCallable instead. Each method returns what CoroutinesRoom.execute returns for the given
 * continuation.
 */
package app.chat.db;

import androidx.room.CoroutinesRoom;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.AssetEntity;
import app.room.RoomStatement;
import app.ui.common.QueryHolder;
import app.ui.common.StatementHolder;

import com.prinovio.loki.data.core.database.LokiDatabase_Impl;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AssetDaoImpl implements AssetDao {
    public final AssetInsertionAdapter assetInsertionAdapter;
    public final StatementHolder clearStatement;
    public final LokiDatabase_Impl database;

    public AssetDaoImpl(LokiDatabase_Impl lokiDatabase_Impl) {
        this.database = lokiDatabase_Impl;
        this.assetInsertionAdapter = new AssetInsertionAdapter(this, lokiDatabase_Impl);
        new QueryHolder(lokiDatabase_Impl, 1);
        this.clearStatement = new StatementHolder(lokiDatabase_Impl, 20);
    }

    @Override
    public Object upsertAsset(final AssetEntity asset, Continuation<? super Unit> continuation) {
        // The Callable runs the adapter's INSERT OR REPLACE for this one entity. A stored row that
        // conflicts on a unique key is replaced rather than causing a failure.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.c();
                try {
                    assetInsertionAdapter.insert(asset);
                    database.p();
                    return Unit.INSTANCE;
                } finally {
                    // k sits in finally, so it runs even when insert or p throws. p is reached
                    // only after insert returns normally.
                    database.k();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAsset(final String id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement statement = database.compileStatement("DELETE FROM assets WHERE id = ?");
                // A null id binds NULL, and id = NULL is never true in SQL, so the delete then
                // removes no rows.
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                // The statement is compiled and bound before c is called. A failure while
                // compiling therefore leaves c, p and k all uncalled.
                database.c();
                try {
                    statement.executeUpdateDelete();
                    database.p();
                    return Unit.INSTANCE;
                } finally {
                    database.k();
                }
            }
        }, continuation);
    }

    @Override
    public Object loadAssets(Continuation<? super List<AssetEntity>> continuation) {
        // Acquired with zero arguments because the query has no placeholders. GetAssetsCallable
        // calls its o method in a finally block after a single read.
        RoomStatement statement = RoomStatement.acquire(0, "SELECT * FROM assets");
        // false runs the read outside a transaction. The cancellation signal lets Room cancel the
        // query along with the calling coroutine.
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new GetAssetsCallable(this, statement), continuation);
    }
}
