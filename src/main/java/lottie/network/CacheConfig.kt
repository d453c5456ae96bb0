/*
 * Immutable holder for a context, optional name, database open callback and two boolean switches.
 */
package lottie.network

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback as DatabaseCallback

class CacheConfig(
    val context: Context,
    val name: String?,
    val callback: DatabaseCallback,
    val useCache: Boolean,
    val skipMemory: Boolean
)
