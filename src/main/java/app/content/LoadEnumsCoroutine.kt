/*
 * Stores the fetched enums only on success, so earlier enums survive a failure.
 */
package app.content

import com.prinovio.loki.domain.core.ServiceResult

suspend fun PostFeedViewModel.loadEnumsCoroutine() {
  val result3 = enumsUseCase.getEnums()

  if (result3 is ServiceResult.Success) {
    enums = result3.data
  }
}
