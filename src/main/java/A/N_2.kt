package A

import androidx.compose.ui.Modifier

/** The plain layout value that app/ui2/ComposeScreenLambda's group kinds return: an empty Modifier. */
fun N_2(): Modifier = Modifier
