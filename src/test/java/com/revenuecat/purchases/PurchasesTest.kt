/*
 * Drives a whole Purchases through its authentication component and checks three things: the
 * customer info the callbacks receive, the current user, and what the recording delegate hears.
 */
package com.revenuecat.purchases

import com.revenuecat.purchases.common.Backend
import com.revenuecat.purchases.identity.Identity
import com.revenuecat.purchases.identity.RecordingDelegate
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class PurchasesTest {

    private val delegate = RecordingDelegate()
    private val tokens = delegate.tokens
    private val errors = delegate.errors

    /**
     * The dispatch runs each task at once on the calling thread, so delegate calls have happened
     * before the next assertion.
     */
    private fun purchases(customEntitlementComputation: Boolean = false) =
        Purchases(Backend(), { it() }, customEntitlementComputation).also { it.authentication.delegate = delegate }

    /**
     * Records both outcomes in the order they arrive, so a test can cast the entry it expects.
     */
    private val answers = mutableListOf<Any>()
    private val callback = object : ReceiveCustomerInfoCallback {
        override fun onReceived(customerInfo: CustomerInfo) { answers += customerInfo }
        override fun onError(error: PurchasesError) { answers += error }
    }

    @Test
    fun `logIn makes the identity current and the delegate hears its new token once`() {
        val purchases = purchases()
        purchases.authentication.logIn(Identity("alice"), callback)

        assertEquals("alice", (answers.single() as CustomerInfo).appUserID)
        assertTrue(purchases.authentication.currentAccessToken.isNotEmpty())
        // The login's token save and its user change together must reach the delegate only once.
        assertEquals(listOf(purchases.authentication.currentAccessToken), tokens)
    }

    @Test
    fun `logOut moves to a new anonymous user with no token`() {
        val purchases = purchases()
        purchases.authentication.logIn(Identity("alice"), callback)
        purchases.authentication.logOut(callback)

        val anonymous = answers.last() as CustomerInfo
        assertNotEquals("alice", anonymous.appUserID)
        assertEquals(anonymous.appUserID, purchases.identityManager.currentAppUserID)
        // Alice's token stays in the TokenManager, but the anonymous user has none; the delegate's
        // second and last entry is that empty token.
        assertEquals("", purchases.authentication.currentAccessToken)
        assertEquals("", tokens.last())
        assertEquals(2, tokens.size)
    }

    @Test
    fun `the await forms return the customer info and throw a failure`() = runBlocking {
        // With custom entitlement computation, logOut fails with UnsupportedError, and awaitLogOut
        // throws it as a PurchasesException; the user stays "bob".
        val purchases = purchases(customEntitlementComputation = true)
        assertEquals("bob", purchases.authentication.awaitLogIn(Identity("bob")).appUserID)

        val failure = runCatching { purchases.authentication.awaitLogOut() }.exceptionOrNull() as PurchasesException
        assertEquals(PurchasesErrorCode.UnsupportedError, failure.error.code)
        assertEquals("bob", purchases.identityManager.currentAppUserID)

        val other = purchases()
        assertEquals(other.authentication.awaitLogOut().appUserID, other.identityManager.currentAppUserID)
    }

    @Test
    fun `a refresh delivers a new token, and only the current user's refused refresh reaches the delegate`() {
        val purchases = purchases()
        purchases.authentication.logIn(Identity("alice"), callback)
        purchases.tokenManager.refreshAccessToken("alice")
        // Both tokens are random UUIDs, so the refreshed one differs from the login's.
        assertEquals(2, tokens.toSet().size)
        assertEquals(tokens.last(), purchases.authentication.currentAccessToken)

        purchases.authentication.logOut(callback)
        // Logout closed alice's session, so this refresh is refused and drops her token, but she
        // is no longer current and the delegate hears no error.
        purchases.tokenManager.refreshAccessToken("alice")
        assertEquals(emptyList<PurchasesError>(), errors)
        assertEquals("", purchases.tokenManager.currentAccessToken("alice"))

        // The backend never opened a session for an anonymous user, so this refusal concerns the
        // current user and reaches the delegate.
        purchases.tokenManager.refreshAccessToken(purchases.identityManager.currentAppUserID)
        assertEquals(PurchasesErrorCode.InvalidCredentialsError, errors.single().code)
    }
}
