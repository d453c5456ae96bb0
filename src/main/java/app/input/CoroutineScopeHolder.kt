package app.input

/** The scope that a pointer gesture's callbacks run in (unnamed/SpringStep.java's zoom step is handed one). */
interface CoroutineScopeHolder
