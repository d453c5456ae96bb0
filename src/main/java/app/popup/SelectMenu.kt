package app.popup

import com.prinovio.loki.domain.policy.model.Enums

// 메뉴 선택 시
data class SelectMenu(val type: Enums.InventoryTypes) : InventoryEvent
