/*
 * An empty marker interface. It declares nothing, so implementing it only tags a type.
 */
package app.character.ui2;

public interface ScreenState {}
