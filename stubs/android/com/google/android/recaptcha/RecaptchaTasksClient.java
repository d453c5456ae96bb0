// Stand-in for com.google.android.recaptcha.RecaptchaTasksClient of reCAPTCHA Enterprise's SDK
// (not served here): gives a reCAPTCHA token for an action, as a task.
package com.google.android.recaptcha;

import com.google.android.gms.tasks.Task;

/** A client of one site key. */
public interface RecaptchaTasksClient {
  Task<String> executeTask(RecaptchaAction action);
}
