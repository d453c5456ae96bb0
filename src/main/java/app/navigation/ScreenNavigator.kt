package app.navigation

/** What opens a screen from a sheet's content (app.layout.LayoutContent holds it); nothing is asked of it. */
interface ScreenNavigator
