package terms

import com.prinovio.loki.data.core.network.MeApi

/**
 * The remote source of the signed-in user's account requests on MeApi (the terms to agree to, and
 * signing out); [kind] tells the repository that reads it which one it serves.
 */
class TermsRemote(@JvmField val api: MeApi, @JvmField val kind: Int)
