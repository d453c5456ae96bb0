/*
 * Collects the view model's shared posts flow and hands each value to a SharedPostsContinuation;
 * the Nothing return type means it never returns normally.
 */
package app.ui2

import app.chat3.ChatViewModel

private suspend fun ChatViewModel.collectStateFlow(): Nothing {
    sharedPosts.flow.collect(SharedPostsContinuation(this))
}
