package com.revenuecat.purchases

import com.revenuecat.purchases.common.Backend
import com.revenuecat.purchases.common.networking.TokenManager
import com.revenuecat.purchases.identity.Authentication
import com.revenuecat.purchases.identity.AuthenticationReporter
import com.revenuecat.purchases.identity.IdentityManager

/**
 * The library's start: creates the authentication component's classes and joins them. Token
 * updates go to the reporter, and the current app user ID is the [identityManager]'s.
 */
internal class Purchases(
    backend: Backend,
    mainDispatch: (() -> Unit) -> Unit,
    customEntitlementComputation: Boolean,
) {
    /**
     * These lambdas read identityManager and tokenManager only when called, so the reporter can be
     * built first; a call during construction would find them still null.
     */
    private val reporter: AuthenticationReporter = AuthenticationReporter(
        mainDispatch,
        currentAppUserID = { identityManager.currentAppUserID },
        currentAccessToken = { tokenManager.currentAccessToken(it) },
    )

    /** Refreshes an app user ID's access token with [TokenManager.refreshAccessToken]. */
    val tokenManager: TokenManager = TokenManager(backend, reporter::report)

    /**
     * Built after tokenManager, which it saves login tokens into.
     */
    val identityManager: IdentityManager = IdentityManager(backend, tokenManager, reporter::currentUserChanged)

    /**
     * Takes identityManager twice: as the source of the current ID and as the login and logout
     * flows.
     */
    val authentication = Authentication(
        reporter,
        tokenManager,
        currentAppUserID = { identityManager.currentAppUserID },
        flows = identityManager,
        customEntitlementComputation = customEntitlementComputation,
        mainDispatch = mainDispatch,
    )
}
