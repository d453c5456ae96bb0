/*
 * Binds one AssetEntity to the nine placeholders of an INSERT OR REPLACE into assets, in the same
 * order as the column list in createQuery. Each nullable text field calls l on its index when null
 * and c with the value otherwise. The numeric fields go through f, and the content type is written
 * as its upper-case name.
 */
package app.chat.db;

import app.entity.AssetEntity;
import app.room.SharedStatement;
import app.sqlite.SupportSqliteStatement;
import com.prinovio.loki.data.core.database.LokiDatabase_Impl;

public final class AssetInsertionAdapter extends SharedStatement {
    public final AssetDaoImpl assetDao;

    public AssetInsertionAdapter(AssetDaoImpl assetDaoImpl, LokiDatabase_Impl lokiDatabase_Impl) {
        super(lokiDatabase_Impl);
        this.assetDao = assetDaoImpl;
    }

    @Override // app.room.SharedStatement
    public final String createQuery() {
        // With OR REPLACE, SQLite deletes a row that conflicts on a unique or primary key before
        // inserting the new one. Binding the same key again therefore overwrites instead of
        // failing.
        return "INSERT OR REPLACE INTO `assets` (`id`,`mediumUrl`,`filename`,`byteSize`,`contentType`,`width`,`height`,`audioDurationMillis`,`previewUrl`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override // app.room.SharedStatement
    public final void bind(SupportSqliteStatement stmt, Object entity) {
        String str;
        AssetEntity assetEntity = (AssetEntity) entity;
        String id = assetEntity.id;
        if (id == null) {
            stmt.l(1);
        } else {
            stmt.c(1, id);
        }
        String mediumUrl = assetEntity.mediumUrl;
        if (mediumUrl == null) {
            stmt.l(2);
        } else {
            stmt.c(2, mediumUrl);
        }
        String filename = assetEntity.filename;
        if (filename == null) {
            stmt.l(3);
        } else {
            stmt.c(3, filename);
        }
        // byteSize, width and height always go to f with no null branch, unlike the text fields at
        // indexes 1 to 3.
        stmt.f(4, assetEntity.byteSize);
        this.assetDao.getClass();
        // A null contentType makes this switch throw NullPointerException. A constant with no case
        // here reaches default and throws IllegalArgumentException, so no row is ever bound with
        // an unnamed type.
        switch (assetEntity.contentType) {
            case IMAGE:
                str = "IMAGE";
                break;
            case VIDEO:
                str = "VIDEO";
                break;
            case ZIP:
                str = "ZIP";
                break;
            case AUDIO:
                str = "AUDIO";
                break;
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + assetEntity.contentType);
        }
        stmt.c(5, str);
        stmt.f(6, assetEntity.width);
        stmt.f(7, assetEntity.height);
        // audioDurationMillis is a boxed Long, so an absent value stays distinct from zero: null
        // goes to l(8), while 0L goes to f(8, 0).
        if (assetEntity.audioDurationMillis == null) {
            stmt.l(8);
        } else {
            stmt.f(8, assetEntity.audioDurationMillis.longValue());
        }
        String previewUrl = assetEntity.previewUrl;
        if (previewUrl == null) {
            stmt.l(9);
        } else {
            stmt.c(9, previewUrl);
        }
    }
}
