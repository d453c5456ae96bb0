/*
 * Supplies the Room database: it builds the SQLite open helper from the caller's configuration
 * around LokiOpenHelperCallback, registers the assets, chat and chat_room tables with the
 * invalidation tracker, and hands out one lazily created DAO per interface. Each DAO is reachable
 * under two accessor names that resolve to the same instance.
 */
package com.prinovio.loki.data.core.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.chat.db.AssetDao
import app.chat.db.AssetDaoImpl
import app.chat.db.CharacterDao
import app.chat.db.ChatCache
import app.chat.db.ChatDaoImpl
import app.chat.db.ChatDaoImpl2
import openhelper.LokiOpenHelperCallback
import openhelper.LokiSchema

public class LokiDatabase_Impl :
    LokiDatabase() {
    /**
     * Created on first use and then reused; Kotlin's default lazy is synchronized, so concurrent
     * callers still share one instance.
     */
    private val _assetDao: Lazy<AssetDao> = lazy {
        AssetDaoImpl(this)
    }

    private val _chatDao: Lazy<CharacterDao> = lazy {
        ChatDaoImpl(this)
    }

    private val _chatRoomDao: Lazy<ChatCache> = lazy {
        ChatDaoImpl2(this)
    }

    /**
     * The empty maps mean there are no shadow tables or views, so only writes to the three named
     * tables notify observers.
     */
    public override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(
        this,
        HashMap<String, String>(0),
        HashMap<String, Set<String>>(0),
        "assets",
        "chat",
        "chat_room",
    )

    public override fun createOpenHelper(configuration: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // RoomOpenHelper compares the two hash strings with the ones stored in the database file
        // when the database is opened.
        val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(configuration,
            LokiOpenHelperCallback(this),
            "6633b831589598b012c723b4830a38db", "d60a6649e7265efe4bc2f0b5b9d4bb91")
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
            SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build()
        // The concrete helper comes from the factory held in the configuration, so the caller
        // chooses the SQLite implementation.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig)
    }

    public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): MutableList<Migration> = mutableListOf()

    public override fun getRequiredTypeConverters(): MutableMap<Class<*>, List<Class<*>>> {
        // None of the DAOs requires type converters
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
        _typeConvertersMap.put(AssetDao::class.java, emptyList())
        _typeConvertersMap.put(CharacterDao::class.java, emptyList())
        _typeConvertersMap.put(ChatCache::class.java, emptyList())
        return _typeConvertersMap
    }

    public override fun getRequiredAutoMigrationSpecs(): MutableSet<Class<out AutoMigrationSpec>> = HashSet()

    public override fun getAssetDao(): AssetDao = _assetDao.value

    public override fun getChatDao(): CharacterDao = _chatDao.value

    public override fun getChatRoomDao(): ChatCache = _chatRoomDao.value

    /**
     * Alias of getAssetDao, so both names return the same lazy instance.
     */
    public override fun assetDao(): AssetDao = getAssetDao()

    public override fun characterDao(): CharacterDao = getChatDao()

    public override fun chatCache(): ChatCache = getChatRoomDao()

    /**
     * Deletes every row of the three tables in one transaction, then checkpoints and compacts the
     * file.
     */
    public override fun clearAllTables() {
        // The assertion throws when this is called on the main thread.
        super.assertNotMainThread()
        val _db = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            for (table in LokiSchema.tables) {
                _db.execSQL("DELETE FROM `${table.name}`")
            }
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // This runs in finally, so the write-ahead log is folded back into the main file even
            // after a failed delete.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }
}
