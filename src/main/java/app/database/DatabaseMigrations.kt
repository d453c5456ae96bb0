package app.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import openhelper.LokiSchema

/**
 * The migrations that the database builder gets, one for each step from version 1 to 11. Each
 * step keeps the rows that the file holds: it creates the tables that the file lacks and adds the
 * columns that its tables lack, filling NOT NULL columns of the old rows with their fill value.
 */
object DatabaseMigrations {

    /**
     * Brings a file of startVersion to endVersion without dropping data.
     */
    class SchemaStep(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {

        override fun migrate(db: SupportSQLiteDatabase) {
            for (table in LokiSchema.tables) {
                val present = existingColumns(db, table.name)
                if (present.isEmpty()) {
                    db.execSQL(table.createStatement())
                    continue
                }
                for (column in table.columns) {
                    if (column.name in present) continue
                    addColumn(db, table.name, column)
                }
            }
        }

        private fun existingColumns(db: SupportSQLiteDatabase, table: String): Set<String> {
            val names = HashSet<String>()
            db.query("PRAGMA table_info(`$table`)").use { cursor ->
                val nameIndex = cursor.getColumnIndex("name")
                while (cursor.moveToNext()) {
                    names.add(cursor.getString(nameIndex))
                }
            }
            return names
        }

        /**
         * ALTER TABLE takes no bound values, so the column is added with its type only, and the
         * old rows get the fill value through a parameterised UPDATE.
         */
        private fun addColumn(db: SupportSQLiteDatabase, table: String, column: LokiSchema.Column) {
            if (!column.notNull) {
                db.execSQL("ALTER TABLE `$table` ADD COLUMN `${column.name}` ${column.type}")
                return
            }
            // A NOT NULL column needs a default for the rows already there; the default is the
            // neutral value of its type, and the fill value is written over it right after.
            val neutral = if (column.type == "TEXT") "''" else "0"
            db.execSQL("ALTER TABLE `$table` ADD COLUMN `${column.name}` ${column.type} NOT NULL DEFAULT $neutral")
            if (column.fillValue != null) {
                db.execSQL("UPDATE `$table` SET `${column.name}` = ?", arrayOf(column.fillValue))
            }
        }
    }

    @JvmField val migration1: Migration = SchemaStep(1, 2)
    @JvmField val migration2: Migration = SchemaStep(2, 3)
    @JvmField val migration3: Migration = SchemaStep(3, 4)
    @JvmField val migration4: Migration = SchemaStep(4, 5)
    @JvmField val migration5: Migration = SchemaStep(5, 6)
    @JvmField val migration6: Migration = SchemaStep(6, 7)
    @JvmField val migration7: Migration = SchemaStep(7, 8)
    @JvmField val migration8: Migration = SchemaStep(8, 9)
    @JvmField val migration9: Migration = SchemaStep(9, 10)
    @JvmField val migration10: Migration = SchemaStep(10, 11)
}
