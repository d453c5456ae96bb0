package app.popup

// 스티커 선택 시
data class SelectSticker(val stickerId: String) : InventoryEvent
