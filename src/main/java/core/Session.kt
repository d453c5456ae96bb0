package core

/**
 * A session of the app (app.session.SessionStarter is handed one): a chat session prepares its
 * media when it starts; other sessions have nothing to prepare.
 */
interface Session
