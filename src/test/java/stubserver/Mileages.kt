package stubserver

/** The mileage at the server of the user whom sign-in [uid] names. */
fun StubServer.mileage(uid: String): Int = synchronized(store()) { store().users.getValue(store().userByUid.getValue(uid)).mileage }

/** Gives the user whom sign-in [uid] names [mileage], as draws of cards that the user had would. */
fun StubServer.giveMileage(uid: String, mileage: Int) = synchronized(store()) {
    store().users.getValue(store().userByUid.getValue(uid)).mileage = mileage
}

/** Signs up another X account, [uid], at the server, as the sign-up of another device would. */
fun StubServer.signUpOther(uid: String) { synchronized(store()) { store().createUser(uid, "twitter.com", "Other", null) } }
