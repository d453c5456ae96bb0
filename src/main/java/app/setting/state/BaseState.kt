package app.setting.state

import app.events.DefaultState

/**
 * What a settings screen shows over its content, by the name the voice auto-play screen uses: a
 * view model's state, whose action's failure is the alert and whose load's failure is the sheet.
 */
typealias BaseState = DefaultState

