package crashlytics.settings

/**
 * Pairs a nullable installation ID with its auth token; toString prints both values unmasked.
 */
data class InstallationIdentity(@JvmField val fid: String?, @JvmField val authToken: String?) {
    override fun toString(): String = "FirebaseInstallationId(fid=" + fid + ", authToken=" + authToken + ')'
}
