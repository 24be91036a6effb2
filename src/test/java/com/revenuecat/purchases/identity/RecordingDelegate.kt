/*
 * Gives the tests a delegate that keeps every call it hears, in order, in public lists they read
 * directly.
 */
package com.revenuecat.purchases.identity

import com.revenuecat.purchases.PurchasesError

/** Records what the tests' delegate is told. */
internal class RecordingDelegate : AuthenticationDelegate {
    /**
     * Each new access token, including an empty one, is added in the order it arrives.
     */
    val tokens = mutableListOf<String>()
    val errors = mutableListOf<PurchasesError>()
    override fun authenticatorDidUpdateAccessToken(accessToken: String) { tokens += accessToken }
    override fun authenticatorDidEncounterError(error: PurchasesError) { errors += error }
}
