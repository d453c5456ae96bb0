/*
 * InvitationStep carrying one SignUpTutorialsCharacter.Message as its only data.
 */
package id

import com.prinovio.loki.domain.contents.model.SignUpTutorialsCharacter

data class RunMotion(val message: SignUpTutorialsCharacter.Message) : InvitationStep
