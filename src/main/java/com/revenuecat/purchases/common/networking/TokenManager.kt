package com.revenuecat.purchases.common.networking

import com.revenuecat.purchases.PurchasesError
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the access token of each app user ID.
 */
internal class TokenManager {

    private val accessTokens = ConcurrentHashMap<String, String>()

    /**
     * What happened to an app user ID's access token.
     */
    sealed class TokenUpdate {
        data class AccessToken(val appUserID: String) : TokenUpdate()
        data class RefreshFailed(val error: PurchasesError, val appUserID: String) : TokenUpdate()
    }

    /** The access token of [appUserID], or an empty string when none is kept. */
    fun currentAccessToken(appUserID: String): String = accessTokens[appUserID].orEmpty()
}
