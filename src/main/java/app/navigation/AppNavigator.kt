package app.navigation

/** Where a settings screen hands its results (a NavResultCallback of the settings' graph). */
typealias AppNavigator = (Any?) -> Unit
