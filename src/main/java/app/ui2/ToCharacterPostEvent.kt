/*
 * A profile event carrying one post id; toString prints it under the ToCharacterPost label.
 */
package app.ui2

import app.ui.profile.ProfileEvent

public data class ToCharacterPostEvent(public val postId: String) : ProfileEvent {
    override fun toString(): String {
        return "ToCharacterPost(postId=${this.postId})"
    }
}
