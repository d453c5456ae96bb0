/*
 * Reads all rows of the statement's query into a list of AssetEntity, one per row, in cursor
 * order. Columns are found by name and text columns are null-checked. The contentType text becomes
 * an Asset.ContentType through an exact-match lookup that throws on anything else. The cursor is
 * closed and statement.o() is called in finally, so an instance serves one call.
 */
package app.chat.db;

import android.database.Cursor;

import app.entity.AssetEntity;
import app.chat.db.MessageUtils;
import app.room.RoomStatement;
import androidx.room.util.CursorUtil;

import com.prinovio.loki.domain.contents.model.Asset;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class GetAssetsCallable implements Callable {
    public final AssetDaoImpl dao;
    public final RoomStatement statement;

    public GetAssetsCallable(AssetDaoImpl dao, RoomStatement roomStatement) {
        this.dao = dao;
        this.statement = roomStatement;
    }

    @Override
    public final Object call() {
        RoomStatement roomStatement = this.statement;
        final Cursor queryWithWindowCopy = MessageUtils.queryWithWindowCopy(dao.database, roomStatement, false);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(queryWithWindowCopy, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(queryWithWindowCopy, "mediumUrl");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(queryWithWindowCopy, "filename");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(queryWithWindowCopy, "byteSize");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(queryWithWindowCopy, "contentType");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(queryWithWindowCopy, "width");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(queryWithWindowCopy, "height");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(queryWithWindowCopy, "audioDurationMillis");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(queryWithWindowCopy, "previewUrl");
            // Pre-sized to the row count, so no rows gives an empty list.
            ArrayList arrayList = new ArrayList(queryWithWindowCopy.getCount());
            while (queryWithWindowCopy.moveToNext()) {
                String string = queryWithWindowCopy.isNull(columnIndexOrThrow) ? null : queryWithWindowCopy.getString(columnIndexOrThrow);
                String string2 = queryWithWindowCopy.isNull(columnIndexOrThrow2) ? null : queryWithWindowCopy.getString(columnIndexOrThrow2);
                String string3 = queryWithWindowCopy.isNull(columnIndexOrThrow3) ? null : queryWithWindowCopy.getString(columnIndexOrThrow3);
                // byteSize, width and height are read without isNull checks, unlike the text
                // columns and audioDurationMillis.
                long j = queryWithWindowCopy.getLong(columnIndexOrThrow4);
                String string4 = queryWithWindowCopy.getString(columnIndexOrThrow5);
                // If getString returned null for contentType, getClass() throws
                // NullPointerException here before any matching is tried.
                string4.getClass();
                // c starts at 65535, a value no case assigns, so it stays there unless a name
                // matches.
                char c = 65535;
                // Each case first matches on hash code, then confirms with equals, so only exact
                // upper-case names set c. "ZIP" sets 2, while "zip" or another string with the
                // same hash leaves 65535.
                switch (string4.hashCode()) {
                    case 69775675:
                        if (string4.equals("IMAGE")) {
                            c = 0;
                            break;
                        }
                        break;
                    case 81665115:
                        if (string4.equals("VIDEO")) {
                            c = 1;
                            break;
                        }
                        break;
                    case 88833:
                        if (string4.equals("ZIP")) {
                            c = 2;
                            break;
                        }
                        break;
                    case 62628790:
                        if (string4.equals("AUDIO")) {
                            c = 3;
                            break;
                        }
                        break;
                }
                // Maps c to a constant: 0 is IMAGE, 1 VIDEO, 2 ZIP and 3 AUDIO. An untouched 65535
                // fails every test and yields null.
                Asset.ContentType contentType = c != 0 ? c != 1 ? c != 2 ? c != 3 ? null : Asset.ContentType.AUDIO : Asset.ContentType.ZIP : Asset.ContentType.VIDEO : Asset.ContentType.IMAGE;
                // Any unmatched name, for example "PDF", throws here, with the text included in
                // the message.
                if (contentType == null) {
                    throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(string4));
                }
                int i = queryWithWindowCopy.getInt(columnIndexOrThrow6);
                int i2 = queryWithWindowCopy.getInt(columnIndexOrThrow7);
                // A NULL duration stays null instead of becoming 0, keeping an absent duration
                // distinct from a zero one.
                Long valueOf = queryWithWindowCopy.isNull(columnIndexOrThrow8) ? null : Long.valueOf(queryWithWindowCopy.getLong(columnIndexOrThrow8));
                // The constructor takes the values in the column order.
                arrayList.add(new AssetEntity(string, string2, string3, j, contentType, i, i2, valueOf, queryWithWindowCopy.isNull(columnIndexOrThrow9) ? null : queryWithWindowCopy.getString(columnIndexOrThrow9)));
            }
            return arrayList;
        } finally {
            // Both calls run in finally, covering the normal return and the exception for an
            // unknown content type.
            queryWithWindowCopy.close();
            roomStatement.o();
        }
    }

}
