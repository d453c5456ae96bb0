package app.detail

import app.social.moderation.PostCommentState

/** The post whose comments the feed's detail sheet shows: its id, author id and author name. */
typealias DetailSheetData = PostCommentState
