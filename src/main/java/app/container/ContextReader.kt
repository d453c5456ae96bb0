package app.container

/*
 * orbit-mvi's intent context and syntax under the names that app.settings.flow.CollectLambda
 * (orbit's ContainerHost.intent lambda: each ContainerContext wrapped in a Syntax) gives them.
 * app/container/ContainerContext.java, a copy of orbit's class, stays out.
 */
typealias ContainerContext = org.orbitmvi.orbit.syntax.ContainerContext<Any, Any>
typealias ContextReader = org.orbitmvi.orbit.syntax.Syntax<Any, Any>
