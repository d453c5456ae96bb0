/*
 * Replaces each held gacha whose id matches an incoming one with that incoming gacha, copied with
 * isOpened true. Incoming gachas that are not already held are never added. A null list becomes
 * empty as soon as any gacha arrives.
 */
package app.gacha.update

import com.prinovio.loki.domain.gacha.model.Gacha

class GachaListUpdater {

    var gachas: List<Gacha>? = null

    // 이전의 리스트와 통합
    fun updateGachas(gachas: List<Gacha>) {

        gachas.forEach {
            this.gachas = this.gachas?.map { gacha ->
                if (gacha.id == it.id) {
                    it.copy(isOpened = true)
                } else gacha
            } ?: emptyList()
        }
    }
}
