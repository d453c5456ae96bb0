package services

/** The marker of a generated component holder (app.main.ModuleHolder); it declares nothing. */
interface ModuleBuilder
