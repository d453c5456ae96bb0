/*
 * Holds an Android Context and declares no other members.
 */
package app.text

import android.content.Context

class TextGenerator(
    private val context: Context
)
