package openhelper

import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import com.prinovio.loki.data.core.database.LokiDatabase

/**
 * The open-helper delegate of LokiDatabase: creates and drops its tables, checks an opened file
 * against the tables that the DAOs use, and hands the opened file to the database.
 */
class LokiOpenHelperCallback(private val database: LokiDatabase) :
    RoomOpenHelper.Delegate(VERSION) {

    override fun createAllTables(db: SupportSQLiteDatabase) {
        for (table in LokiSchema.tables) {
            db.execSQL(table.createStatement())
        }
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        for (table in LokiSchema.tables) {
            db.execSQL("DROP TABLE IF EXISTS `${table.name}`")
        }
        database.notifyDestructiveMigration(db)
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
        database.notifyCreated(db)
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        database.notifyOpened(db)
    }

    /**
     * Each table of the file must have the columns, types, nullability and keys that the DAOs
     * expect; the first one that differs makes the open fail with both descriptions.
     */
    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        for (table in LokiSchema.tables) {
            val expected = table.expectedInfo()
            val existing = TableInfo.read(db, table.name)
            if (expected != existing) {
                return RoomOpenHelper.ValidationResult(
                    false,
                    "${table.name}(${table.name}).\n Expected:\n$expected\n Found:\n$existing",
                )
            }
        }
        return RoomOpenHelper.ValidationResult(true, null)
    }

    companion object {
        /**
         * Schema version of the file: the ten migrations lead from version 1 to this one.
         */
        const val VERSION = 11
    }
}
