package app.events

/**
 * The voice state of a post whose clip played to its end (app/feed2's ViewModelAction 8, the
 * clip's completion in LoadUriCoroutine); the feed shows it as it shows ClearEvent: not loading.
 */
data object ShareEvent : ActionState
