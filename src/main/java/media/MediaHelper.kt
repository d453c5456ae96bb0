package media

import android.content.Context

/** The context of a post screen's pages, for what they play. */
class MediaHelper(val context: Context)
