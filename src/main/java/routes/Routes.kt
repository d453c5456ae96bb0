package routes

import app.navigation3.ToCharacterPost
import app.navigation3.ToImageViewer

/** The image viewer's route: the images and the index of the one shown first. */
typealias ImageViewerRoute = ToImageViewer

/** The post route: the post ids in its first argument. */
typealias PostRoute = ToCharacterPost
