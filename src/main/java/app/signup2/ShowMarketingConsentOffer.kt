/*
 * Profile state for a marketing consent bottom modal, tracking whether it is visible and whether
 * the user agreed, alongside the sign-up fields.
 */
package app.signup2

import com.prinovio.loki.domain.account.model.SignUpInfo
import com.prinovio.loki.domain.contents.model.BottomModal
import com.prinovio.loki.domain.contents.model.SignUpTutorialsCharacter

data class ShowMarketingConsentOffer(
    override val character: SignUpTutorialsCharacter,
    override val nickname: String,
    override val age: String,
    override val gender: SignUpInfo.Gender,
    override val visible: Boolean,
    val agreed: Boolean,
    val marketingConsentOffer: BottomModal,
) : ProfileState, SignUpFields
