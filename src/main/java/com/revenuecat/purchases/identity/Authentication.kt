/*
 * Runs user-initiated logIn and logOut through the injected IdentityFlows. Each operation is
 * bracketed by userInitiatedStarted and userInitiatedFinished on the shared
 * AuthenticationReporter, so refresh failures are not reported to the delegate while a login or
 * logout is running. Results reach the caller's callback through mainDispatch. The await variants
 * adapt that callback into a cancellable coroutine. The delegate and the access token are not
 * stored here: they are read through the reporter and the TokenManager.
 */
package com.revenuecat.purchases.identity

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.PurchasesException
import com.revenuecat.purchases.common.networking.TokenManager
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.jvm.Throws
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The Purchases SDK's authentication component.
 *
 * Owns the [AuthenticationDelegate], logIn/logOut, and supplying the current access token
 * (via [currentAccessToken]). Drives the [AuthenticationReporter] from [logIn] and [logOut].
 */
internal class Authentication(
    private val reporter: AuthenticationReporter,
    private val tokenManager: TokenManager,
    private val currentAppUserID: () -> String,
    private val flows: IdentityFlows,
    private val customEntitlementComputation: Boolean,
    private val mainDispatch: (() -> Unit) -> Unit,
) {

    /**
     * The current app user ID's access token, as supplied by the [TokenManager].
     */
    val currentAccessToken: String get() = tokenManager.currentAccessToken(currentAppUserID())

    /**
     * The logIn/logOut flows that [Authentication] runs.
     */
    internal interface IdentityFlows {
        fun logIn(identity: Identity, callback: ReceiveCustomerInfoCallback)
        fun logOut(callback: ReceiveCustomerInfoCallback)
    }

    /**
     * Stored only in the reporter, so setting it there also resets the reporter's token de-dupe.
     */
    var delegate: AuthenticationDelegate?
        get() = reporter.delegate
        set(value) { reporter.delegate = value }

    /**
     * The in-flight count rises before the flow starts; it comes back down only when the flow
     * invokes the wrapper's onReceived or onError.
     */
    fun logIn(identity: Identity, callback: ReceiveCustomerInfoCallback) {
        reporter.userInitiatedStarted()
        flows.logIn(identity, finishing(callback))
    }

    fun logOut(callback: ReceiveCustomerInfoCallback? = null) {
        // Returns before userInitiatedStarted, so the in-flight count is untouched; with a null
        // callback the error reaches no one.
        if (customEntitlementComputation) {
            val error = PurchasesError(
                PurchasesErrorCode.UnsupportedError,
                "Logging out isn't available in custom entitlement computation mode.",
            )
            mainDispatch { callback?.onError(error) }
            return
        }
        reporter.userInitiatedStarted()
        flows.logOut(finishing(callback))
    }

    /**
     * Coroutine version of [logIn].
     */
    @Throws(PurchasesException::class)
    suspend fun awaitLogIn(identity: Identity): CustomerInfo = suspendCancellableCoroutine { cont ->
        logIn(identity, resuming(cont))
    }

    /**
     * Coroutine version of [logOut].
     */
    @Throws(PurchasesException::class)
    suspend fun awaitLogOut(): CustomerInfo = suspendCancellableCoroutine { cont ->
        logOut(resuming(cont))
    }

    /**
     * Bridges a callback to a continuation: a PurchasesError is rethrown from awaitLogIn or
     * awaitLogOut as a PurchasesException.
     */
    private fun resuming(cont: CancellableContinuation<CustomerInfo>) =
        object : ReceiveCustomerInfoCallback {
            override fun onReceived(customerInfo: CustomerInfo) = cont.resume(customerInfo)
            override fun onError(error: PurchasesError) = cont.resumeWithException(PurchasesException(error))
        }

    /**
     * Wraps [callback], ending the in-flight scope when the operation finishes.
     */
    private fun finishing(callback: ReceiveCustomerInfoCallback?): ReceiveCustomerInfoCallback = object : ReceiveCustomerInfoCallback {
        override fun onReceived(customerInfo: CustomerInfo) {
            // The count drops on the flow's calling thread before the main-thread dispatch, so
            // delegate error reporting can resume before the caller's callback runs.
            reporter.userInitiatedFinished()
            mainDispatch { callback?.onReceived(customerInfo) }
        }

        override fun onError(error: PurchasesError) {
            reporter.userInitiatedFinished()
            mainDispatch { callback?.onError(error) }
        }
    }
}
