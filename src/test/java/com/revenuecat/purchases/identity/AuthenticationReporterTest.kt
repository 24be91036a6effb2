/*
 * Drives an AuthenticationReporter directly to check when it holds back refresh failures and
 * repeated tokens.
 */
package com.revenuecat.purchases.identity

import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.common.networking.TokenManager.TokenUpdate
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class AuthenticationReporterTest {

    private val delegate = RecordingDelegate()
    private val tokens = delegate.tokens
    private val errors = delegate.errors
    /**
     * The current user is always "alice", and her token is built from her ID, so it is
     * "token-of-alice" on every call.
     */
    private val reporter = AuthenticationReporter({ it() }, { "alice" }, { "token-of-$it" })
        .also { it.delegate = delegate }

    @Test
    fun `a refresh failure while a login or logout is in flight is dropped, not held back`() {
        val failure = TokenUpdate.RefreshFailed(PurchasesError(PurchasesErrorCode.InvalidCredentialsError), "alice")
        reporter.userInitiatedStarted()
        // This failure arrives between start and finish, so it is dropped. The same failure
        // reported after the finish reaches the delegate.
        reporter.report(failure)
        reporter.userInitiatedFinished()
        assertEquals(emptyList<PurchasesError>(), errors)

        reporter.report(failure)
        assertEquals(listOf(failure.error), errors)
    }

    @Test
    fun `setting the delegate again lets it hear an unchanged token`() {
        reporter.currentUserChanged()
        // The token has not changed, so this second call adds nothing; assigning the delegate
        // again makes the third call deliver it once more.
        reporter.currentUserChanged()
        reporter.delegate = delegate
        reporter.currentUserChanged()
        assertEquals(listOf("token-of-alice", "token-of-alice"), tokens)
    }
}
