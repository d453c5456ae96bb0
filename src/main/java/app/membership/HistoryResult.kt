package app.membership

import android.net.Uri

/** What the gem history screen (app.character.ui2.GemHistoryScreen) hands to its graph. */
sealed interface HistoryResult

/** Close the gem history. */
data object HistoryBack : HistoryResult

/** Open the membership. */
data object HistoryMembership : HistoryResult

/** Follow a banner's link, [uri]. */
data class HistoryDeepLink(val uri: Uri) : HistoryResult
