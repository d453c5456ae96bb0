package push

/** Posts and clears the app's notifications; the activity cancels a chat room's ones through it. */
typealias PushNotificationController = app.notification.NotificationHost
