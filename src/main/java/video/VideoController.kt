package video

/** The post screen's media player ([media.VideoPlayerController]), by the name that the post's media pager takes. */
typealias VideoController = media.VideoPlayerController
