package app.profile2.posts

/*
 * The posts part of a character's profile (app.characters.PostsState) under the names its screen
 * imports: nothing loaded yet, or the posts loaded so far.
 */

typealias PostsState = app.characters.PostsState

typealias PostsLoaded = app.characters.PostsLoaded

typealias PostsLoading = app.characters.PostsEmpty
