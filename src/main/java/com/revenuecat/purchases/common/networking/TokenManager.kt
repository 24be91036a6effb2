package com.revenuecat.purchases.common.networking

import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.common.Backend
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the access token of each app user ID, refreshes it through the [Backend], and reports each
 * saved token and each refused refresh to [report].
 */
internal class TokenManager(
    private val backend: Backend,
    private val report: (TokenUpdate) -> Unit,
) {

    /**
     * Written from backend callbacks and read through currentAccessToken; a ConcurrentHashMap lets
     * these happen on different threads.
     */
    private val accessTokens = ConcurrentHashMap<String, String>()

    /**
     * What happened to an app user ID's access token.
     */
    sealed class TokenUpdate {
        // Carries only the ID; a listener reads the token itself through currentAccessToken.
        data class AccessToken(val appUserID: String) : TokenUpdate()
        data class RefreshFailed(val error: PurchasesError, val appUserID: String) : TokenUpdate()
    }

    /** The access token of [appUserID], or an empty string when none is kept. */
    fun currentAccessToken(appUserID: String): String = accessTokens[appUserID].orEmpty()

    /**
     * Replaces any earlier token and always reports, even when the token is unchanged.
     */
    fun saveAccessToken(appUserID: String, accessToken: String) {
        accessTokens[appUserID] = accessToken
        report(TokenUpdate.AccessToken(appUserID))
    }

    /** Asks the backend for a new token of [appUserID]; a refusal drops the token it had. */
    fun refreshAccessToken(appUserID: String) {
        // The token is removed before the failure is reported, so a listener sees an empty string.
        backend.refreshAccessToken(
            appUserID,
            onSuccess = { saveAccessToken(appUserID, it) },
            onError = { error ->
                accessTokens.remove(appUserID)
                report(TokenUpdate.RefreshFailed(error, appUserID))
            },
        )
    }
}
