/*
 * Renders the age step of sign-up: a three-column grid of round buttons, one for each age range on
 * the SetAge page, above a full-width submit button. showStateContent owns the selected ordinal
 * and passes it down with a setter. The grid uses it to highlight the picked entry, and the submit
 * button reads the same value. Any page other than SetAge yields an empty padded column.
 */
package signup.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import colors.AppColors
import com.prinovio.loki.domain.policy.model.Enums
import app.loader.SignUpLambda
import app.signup.action.AgeInput
import app.signup2.Page
import app.signup2.SetAge

@Composable
fun showStateContent(
    selectedColor: Color,
    state: Page,
    onItemSelected: SignUpLambda
) {
    // -1 until the user picks an age
    val selectedIndex =
        remember {
            // remember has no key, so the pick survives recomposition while this composable stays
            // in place, even if state becomes a different SetAge page.
            mutableIntStateOf(-1)
        }

    Column(Modifier.padding(horizontal = 30.dp)) {
        if (state is SetAge) {
            // setValue writes the shared state. The recomposition that follows repaints both the
            // grid highlight and the button's enabled state.
            showItemList(
                state,
                selectedIndex.intValue,
                selectedColor,
                setValue = { selectedIndex.intValue = it }
            )
            showActionButton(
                selectedIndex.intValue,
                state,
                onItemSelected,
                selectedColor
            )
        }
    }
}

@Composable
fun showItemList(
    page: SetAge,
    selectedValue: Int,
    selectedColor: Color,
    setValue: (Int) -> Unit
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = Modifier.padding(horizontal = 5.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Each item is wrapped in a Row only so that showAgeContent, a RowScope extension, can use
        // weight(1f) to fill its grid cell.
        items(page.ages) { ages ->
            Row {
                // The stored value is the enum ordinal, not the item's position in page.ages. If
                // ages held only two entries, with ordinals 3 and 5, tapping the second would
                // store 5.
                showAgeContent(selectedValue, ages.ordinal, selectedColor, ages, setValue)
            }
        }
    }
}

@Composable
fun showActionButton(
    selectedValue: Int,
    page: SetAge,
    onAction: SignUpLambda,
    selectedColor: Color
) {
    // Enabled only when selectedValue is neither -1 (nothing picked) nor 0, so the age with
    // ordinal 0 can be highlighted but never submitted. The click sends the page and the picked
    // ordinal as an AgeInput.
    Button(
        onClick = {
            onAction(
                AgeInput(
                    page,
                    selectedValue
                )
            )
        },
        modifier = Modifier
            .navigationBarsPadding()
            .padding(top = 28.dp, bottom = 24.dp)
            .fillMaxWidth(),
        enabled = selectedValue != -1 && selectedValue != 0,
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = selectedColor,
            contentColor = AppColors.buttonContent,
            disabledContainerColor = AppColors.buttonDisabled,
            disabledContentColor = Color.White
        ),
        elevation = ButtonDefaults.buttonElevation(defaultElevation = 3.dp),
        contentPadding = PaddingValues(horizontal = 12.dp)
    ) {

    }
}

@Composable
fun RowScope.showAgeContent(
    selectedValue: Int,
    age: Int,
    selectedColor: Color,
    ages: Enums.Ages,
    onButtonClick: (Int) -> Unit
) {
    Button(
        onClick = { onButtonClick(age) },
        modifier = Modifier.weight(1f),
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(
            containerColor = if (age == selectedValue) {
                selectedColor
            } else Color.White,
            contentColor = AppColors.background
        ),
        elevation = ButtonDefaults.buttonElevation(defaultElevation = 1.dp),
        contentPadding = PaddingValues(horizontal = 12.dp)
    ) {
        // The label is the enum's toString(): the server's label for the range.
        Text(ages.toString())
    }
}
