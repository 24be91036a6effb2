// Stand-in for the sign-in service behind the library, which can't be had here. It keeps open
// sessions in memory and makes each access token and anonymous user it answers; it answers at once,
// on the calling thread.
package com.revenuecat.purchases.common

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Stand-in for the backend that logs users in and out and refreshes their access tokens. The real
 * service can refuse a login or logout through `onError`; this one refuses only a refresh.
 */
internal class Backend {

    private val openSessions = ConcurrentHashMap.newKeySet<String>()

    /** Opens a session for [appUserID] and answers its [CustomerInfo] and a new access token. */
    fun logIn(
        appUserID: String,
        onSuccess: (CustomerInfo, accessToken: String) -> Unit,
        onError: (PurchasesError) -> Unit,
    ) {
        openSessions.add(appUserID)
        onSuccess(CustomerInfo(appUserID), UUID.randomUUID().toString())
    }

    /** Closes the session of [appUserID] and answers the [CustomerInfo] of a new anonymous user. */
    fun logOut(appUserID: String, onSuccess: (CustomerInfo) -> Unit, onError: (PurchasesError) -> Unit) {
        openSessions.remove(appUserID)
        onSuccess(CustomerInfo("anonymous-${UUID.randomUUID()}"))
    }

    /** Answers a new access token for [appUserID] if its session is open, and refuses otherwise. */
    fun refreshAccessToken(appUserID: String, onSuccess: (accessToken: String) -> Unit, onError: (PurchasesError) -> Unit) {
        if (appUserID in openSessions) {
            onSuccess(UUID.randomUUID().toString())
        } else {
            onError(PurchasesError(PurchasesErrorCode.InvalidCredentialsError, "No open session for $appUserID."))
        }
    }
}
