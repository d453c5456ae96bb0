/*
 * Holds a blocked character's display fields and an observable visibility flag.
 */
package app.settings

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

data class BlockedCharacter(
    val id: String,
    val imageUrl: String,
    val name: String,
    val description: String
) {
    /**
     * Starts visible; as a body property it is left out of the data class equals and hashCode.
     */
    val isVisible = mutableStateOf(true)
}
