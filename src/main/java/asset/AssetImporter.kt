package asset

import android.content.Context
import app.chat.db.AssetDao
import java.io.File

/**
 * Brings downloaded assets onto the device: [context] locates the asset files and [assetDao] holds
 * their rows.
 */
class AssetImporter(val context: Context, val assetDao: AssetDao) {

    companion object {
        /**
         * Removes an asset's file. A file that is already gone is left as it is.
         */
        @JvmStatic
        fun deleteFile(file: File) {
            if (file.exists()) {
                file.delete()
            }
        }
    }
}
