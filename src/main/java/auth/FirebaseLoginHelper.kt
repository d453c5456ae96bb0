package auth

import android.content.Context
import app.auth2.FirebaseSignInHelper

/**
 * What the Apple and X sign-in needs: a context for the provider ids and the Firebase sign-in
 * helper that runs the provider flow.
 */
class FirebaseLoginHelper(
    val context: Context,
    val firebaseSignIn: FirebaseSignInHelper,
)
