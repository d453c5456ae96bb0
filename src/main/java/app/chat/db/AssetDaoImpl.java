package app.chat.db;

import app.ui.common.QueryHolder;
import app.ui.common.StatementHolder;

import com.prinovio.loki.data.core.database.LokiDatabase_Impl;

public final class AssetDaoImpl implements AssetDao {
    public final AssetInsertionAdapter assetInsertionAdapter;
    public final StatementHolder clearStatement;
    public final LokiDatabase_Impl database;

    /**
     * All helpers share the one database passed in. The insert adapter also keeps a reference to
     * this DAO.
     */
    public AssetDaoImpl(LokiDatabase_Impl lokiDatabase_Impl) {
        this.database = lokiDatabase_Impl;
        this.assetInsertionAdapter = new AssetInsertionAdapter(this, lokiDatabase_Impl);
        new QueryHolder(lokiDatabase_Impl, 1);
        this.clearStatement = new StatementHolder(lokiDatabase_Impl, 20);
    }


}
