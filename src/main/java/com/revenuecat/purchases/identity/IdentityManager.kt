/*
 * Keeps one app user ID current and changes it only when a backend logIn or logOut succeeds; an
 * error goes straight to the callback and leaves the current ID and the kept tokens as they were.
 * Each change ends with currentUserChanged, then the callback.
 */
package com.revenuecat.purchases.identity

import com.revenuecat.purchases.common.Backend
import com.revenuecat.purchases.common.networking.TokenManager
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import java.util.UUID

/**
 * Runs logIn and logOut against the [Backend] and holds the current app user ID, a fresh anonymous
 * one until a login. Each call answers its callback exactly once.
 */
internal class IdentityManager(
    private val backend: Backend,
    private val tokenManager: TokenManager,
    private val currentUserChanged: () -> Unit,
) : Authentication.IdentityFlows {

    /**
     * Volatile so that a change made in a backend callback is seen at once by code that reads the
     * ID on another thread.
     */
    @Volatile
    var currentAppUserID: String = "anonymous-${UUID.randomUUID()}"
        private set

    /**
     * The ID is made current before the token is saved, so whatever the save reports already sees
     * the new user.
     */
    override fun logIn(identity: Identity, callback: ReceiveCustomerInfoCallback) {
        backend.logIn(
            identity.appUserID,
            onSuccess = { customerInfo, accessToken ->
                currentAppUserID = identity.appUserID
                tokenManager.saveAccessToken(identity.appUserID, accessToken)
                currentUserChanged()
                callback.onReceived(customerInfo)
            },
            onError = callback::onError,
        )
    }

    /**
     * No token is saved for the new anonymous user, so its currentAccessToken is the empty string.
     */
    override fun logOut(callback: ReceiveCustomerInfoCallback) {
        backend.logOut(
            currentAppUserID,
            onSuccess = { customerInfo ->
                currentAppUserID = customerInfo.appUserID
                currentUserChanged()
                callback.onReceived(customerInfo)
            },
            onError = callback::onError,
        )
    }
}
