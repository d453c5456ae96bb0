// Stand-in for com.google.android.recaptcha.RecaptchaAction of reCAPTCHA Enterprise's SDK (not
// served here): the name of the user action that a reCAPTCHA token is asked for.
package com.google.android.recaptcha;

/** A named action, e.g. "signInWithPassword". */
public final class RecaptchaAction {

  private final String action;

  private RecaptchaAction(String action) {
    this.action = action;
  }

  public static RecaptchaAction custom(String action) {
    return new RecaptchaAction(action);
  }

  public String getAction() {
    return action;
  }
}
