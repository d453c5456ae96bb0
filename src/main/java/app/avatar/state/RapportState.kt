/*
 * Holds rapport grades before and after a change, the score and its variation, per-grade data and
 * feature flags.
 */
package app.avatar.state

import com.prinovio.loki.domain.contents.model.Rapport
import com.prinovio.loki.domain.contents.model.RapportGrade

data class RapportState(
  val previousGrade: Rapport.Grade,
  val currentGrade: Rapport.Grade,
  val currentScore: Int,
  val scoreVariation: Int,
  val rapportGrades: Map<Rapport.Grade, RapportGrade>,
  val levelUpAssetUrl: String?,
  val rapportEnabled: Boolean,
) {
  /**
   * Computed once per construction, copy() included; it is null when currentGrade has no map entry
   * or that entry has no image.
   */
  val gradeImageUrl: String? = rapportGrades[currentGrade]?.gradeImage
}
