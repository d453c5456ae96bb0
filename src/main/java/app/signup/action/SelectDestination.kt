package app.signup.action

import com.prinovio.loki.domain.account.model.SignUpInfo
import id.ShareType

/** The user chose where the app goes once sign-up is done. */
data class SelectDestination(val value: SignUpInfo.Destination) : ShareType
