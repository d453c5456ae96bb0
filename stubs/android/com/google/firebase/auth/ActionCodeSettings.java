// Stand-in for com.google.firebase.auth.ActionCodeSettings of firebase-auth (not served here):
// the settings of an e-mail action link. The code names it only as a type (a null value of it),
// so it has no members.
package com.google.firebase.auth;

/** Settings of an e-mail action link; no instance is made here. */
public final class ActionCodeSettings {

  private ActionCodeSettings() {}
}
