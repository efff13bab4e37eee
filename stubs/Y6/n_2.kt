// Stand-in for firebase-sessions' FirebaseSessionsData (obfuscated Y6.n_2): the stored session id.
package Y6

data class n_2(val sessionId: String?)
