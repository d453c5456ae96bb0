package launch

/** The launcher of the Google sign-in screen (its input is the request code), under the name that the login's pieces use. */
typealias SignInLauncher = androidx.activity.result.ActivityResultLauncher<Int>
