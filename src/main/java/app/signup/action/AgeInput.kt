package app.signup.action

import app.signup2.SetAge
import com.prinovio.loki.domain.policy.model.Enums
import id.ShareType

/**
 * The user picked the age range [age] on the age step.
 */
data class AgeInput(val age: Enums.Ages) : ShareType {
    /**
     * The range of [page] whose Enums.Ages ordinal is [selected]; an ordinal that is not one of
     * the page's ranges throws NoSuchElementException.
     */
    constructor(page: SetAge, selected: Int) : this(page.ages.first { it.ordinal == selected })
}
