/*
 * Shows a titled column with one button per language and a Continue button. The chosen language
 * lives only in local state. A tap on a language button changes that state, and only Continue
 * reports the choice to the caller.
 */
package com.google.android.material.sidesheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.prinovio.loki.R
import com.prinovio.loki.domain.core.model.CharacterLocale
import kotlinx.collections.immutable.ImmutableList

/**
 * The character language choice of sign-up's last step (its caller, signup.ui's
 * SignUpResultContent, imports it under this name): one row per language of [localeList],
 * [defaultLocale] picked first; Continue hands the picked one to [onLocaleSelected].
 */
@Composable
fun c(
    defaultLocale: CharacterLocale,
    localeList: ImmutableList<CharacterLocale>,
    onLocaleSelected: (CharacterLocale) -> Unit,
    modifier: Modifier?,
) {
    // Keyed on defaultLocale, so a new default from the caller resets the pick, while the user's
    // own pick survives recomposition. A default that is not in localeList still counts as picked:
    // no row is filled, yet Continue reports it.
    var picked by remember(defaultLocale) { mutableStateOf(defaultLocale) }
    Column(
        modifier = (modifier ?: Modifier).fillMaxWidth().padding(horizontal = 24.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(stringResource(R.string.settings_character_language))
        // The picked locale gets a filled button and the others outlined ones. Tapping any of them
        // only sets picked, which recomposes the rows. Rows are matched by equals, so two equal
        // entries would both show as picked.
        localeList.forEach { locale ->
            if (locale == picked) {
                Button(onClick = { picked = locale }, modifier = Modifier.fillMaxWidth()) { Text(locale.name) }
            } else {
                OutlinedButton(onClick = { picked = locale }, modifier = Modifier.fillMaxWidth()) { Text(locale.name) }
            }
        }
        Button(onClick = { onLocaleSelected(picked) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.signup_continue))
        }
    }
}
