/*
 * An action event raised when the given notification is clicked.
 */
package app.notification.events

import app.notification.model.NotificationState

data class OnNotificationClick(val notification: NotificationState) : ActionEvent
