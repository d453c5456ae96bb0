/*
 * Passes each notificationsEnabled value to the shared PushPermissionObserver, suspending while
 * the flow is collected.
 */
package app.home3

suspend fun HomeViewModel.collectFlowJob() {
    notificationsEnabled.collect(PushPermissionObserver.INSTANCE)
}
