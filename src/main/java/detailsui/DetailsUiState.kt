package detailsui

/**
 * The posts part of a character's profile ([app.characters.PostsState]) under the name its view
 * model uses.
 */
typealias DetailsUiState = app.characters.PostsState
