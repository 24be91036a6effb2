package com.revenuecat.purchases.identity

import com.revenuecat.purchases.PurchasesError

/**
 * Told by the [AuthenticationReporter], on the main thread, of each new access token of the current
 * user and of refresh failures that no login or logout can answer for.
 */
internal interface AuthenticationDelegate {
    /**
     * After a logout this is an empty string, as the tests show.
     */
    fun authenticatorDidUpdateAccessToken(accessToken: String)
    fun authenticatorDidEncounterError(error: PurchasesError)
}
