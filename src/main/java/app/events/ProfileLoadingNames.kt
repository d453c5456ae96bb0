package app.events

/*
 * The names the character profile gives to its fetch states while it loads a page of posts.
 */

/** [Loading] as the fetch state while a page of posts loads. */
typealias LoadingStarted = Loading

/** [FetchStateLoaded] as the fetch state once a page of posts has loaded. */
typealias LoadingFinished = FetchStateLoaded
