package app.content

/** What controls a sheet's content (app.layout.LayoutContent holds it); nothing is asked of it. */
interface ContentController
