package app.ellipsis

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Simulates a typewriter effect by animating each character of [text] into [displayText].
 * @param text The full text to display.
 * @param displayText State that receives the displayed text.
 * @param onAnimationStart Function to execute before starting the animation.
 * @param onAnimationComplete Function to execute after the animation completes.
 */
private suspend fun typewriter(
  text: String,
  displayText: MutableState<String>,
  onAnimationStart: suspend () -> Unit,
  onAnimationComplete: suspend () -> Unit,
) {
  // Execute any custom logic before the animation starts.
  onAnimationStart()

  // Character counter to track how many characters are displayed.
  var charIndex = 0

  // Loop through each character in the text and display it one by one.
  for (char in text) {
    // Incrementing before substring makes the first pass show one character and the last show all
    // of text. Five characters take five updates, about 150 ms. Empty text skips the loop and
    // never writes displayText.
    charIndex++
    displayText.value = text.substring(0, charIndex)
    // Add a delay to create the animation effect.
    delay(30) // Delay of 30ms between characters
  }

  // Execute any custom logic after the animation completes.
  onAnimationComplete()
}
