package useraction

import app.events.Action

/**
 * 광고 보기가 거부됐을 때
 * @param remainingTime 남은 시간
 */
data class AdsOpenDenied(val remainingTime: String) : Action
