/*
 * A Compose lambda that renders one of two contents, chosen by the constructor used. The String
 * and Modifier constructor sets id 0 and shows autoSizedText. The SignUpState constructor sets id
 * 1 and shows showStateContent. Fields are typed loosely and cast back in invoke, so the casts
 * only succeed because each constructor pairs id with matching types.
 */
package app.ui.text

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.loader.SignUpLambda
import app.signup2.SignUpState
import app.ui.components.autoSizedText
import signup.ui.showStateContent

class SwitchableLambda : Function2<Composer, Int, Unit> {

    val id: Int
    val title: Long
    /**
     * Holds a String when id is 0 and a SignUpState otherwise; badge likewise holds a Modifier or
     * a SignUpLambda.
     */
    val input: Any
    val badge: Any
    val tag: Int

    constructor(title: Long, input: SignUpState, badge: SignUpLambda, tag: Int) {
        id = 1
        this.title = title
        this.input = input
        this.badge = badge
        this.tag = tag
    }

    constructor(input: String, title: Long, badge: Modifier, tag: Int) {
        id = 0
        this.input = input
        this.title = title
        this.badge = badge
        this.tag = tag
    }

    override fun invoke(composer: Composer, changed: Int) {
        when (id) {
            0 -> autoSizedText(input as String, title, badge as Modifier, composer, updateChangedFlags(tag or 1))
            else -> showStateContent(title, input as SignUpState, badge as SignUpLambda, composer, updateChangedFlags(tag or 1))
        }
    }
}
