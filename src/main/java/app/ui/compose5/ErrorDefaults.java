/*
 * Exposes LkTextFieldColors.disabledColors as a shared default style.
 */
package app.ui.compose5;

public abstract class ErrorDefaults {
    public static final LkTextFieldColors DefaultStyle = LkTextFieldColors.disabledColors;
}
