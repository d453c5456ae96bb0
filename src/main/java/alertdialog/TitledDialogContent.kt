/*
 * Wraps a title, description, modifier and callback as a composable lambda that calls
 * showTitleDescription when variant is 0 and showTitleCard for any other variant, passing the
 * changed flags with their lowest bit set through updateChangedFlags.
 */
package alertdialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import titlecard.showTitleCard
import titledialog.showTitleDescription

class TitledDialogContent(

val title:String,

val description:String,

val modifier: Modifier,

val callback: () -> Unit,

val changed:Int,

val flags:Int,

val variant:Int

):
Function2<Composer,Int,Unit>{

override fun invoke(

p1: Composer,

p2: Int

) {

when (variant) {

0 -> showTitleDescription(

title,

description,

modifier,

callback,

p1,

updateChangedFlags(

changed or 1

),

flags

)

else -> showTitleCard(

title,

description,

modifier,

callback,

p1,

updateChangedFlags(

changed or 1

),

flags

)

}

}

}
