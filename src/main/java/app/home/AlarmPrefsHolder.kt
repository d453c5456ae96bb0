package app.home

import app.alarm.AlarmController

/**
 * The alarm administrator, under the name that the preview's alarm lambdas use: its
 * `preference` is the alarm preference, and its clear() cancels the alarm and forgets the voice.
 */
val AlarmTtsViewModel.prefsHolder: AlarmController
    get() = componentFactory
