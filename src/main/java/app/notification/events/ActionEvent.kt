package app.notification.events

/**
 * An event raised by a tap in the notifications list.
 */
interface ActionEvent
