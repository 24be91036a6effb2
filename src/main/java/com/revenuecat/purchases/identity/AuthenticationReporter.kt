package com.revenuecat.purchases.identity

import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.common.networking.TokenManager
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger

/**
 * Tracks in-flight user-initiated authentication operations and forwards un-attributable
 * refresh failures to a registered [AuthenticationDelegate] on the main thread.
 *
 * The current-user (app user ID) and current-access-token suppliers are injected at construction,
 * and all dispatch is routed through an injected [mainDispatch].
 */
internal class AuthenticationReporter(
    private val mainDispatch: (() -> Unit) -> Unit,
    private val currentAppUserID: () -> String,
    private val currentAccessToken: (appUserID: String) -> String,
) {

    @Volatile
    private var delegateReference: WeakReference<AuthenticationDelegate>? = null
    private val userInitiatedInFlight = AtomicInteger(0)

    /** De-dupes [AuthenticationDelegate.authenticatorDidUpdateAccessToken] so it fires only on change. */
    private sealed interface LastPublished {
        object None : LastPublished
        class Token(val accessToken: String) : LastPublished
    }

    @Volatile
    private var lastPublished: LastPublished = LastPublished.None

    /**
     * Set or clear the delegate. Held weakly so the reporter never retains the delegate.
     *
     * Resets the de-dupe so the next published token reaches the new delegate even if it is
     * unchanged. It must NOT reset [userInitiatedInFlight], which is reference-counted by
     * [userInitiatedStarted] / [userInitiatedFinished]; clearing it here would corrupt the counter
     * for any in-flight login / logout.
     */
    var delegate: AuthenticationDelegate?
        get() = delegateReference?.get()
        set(value) {
            delegateReference = value?.let { WeakReference(it) }
            // A new delegate, or the same one set again, gets the next token even if it equals the
            // last one published.
            lastPublished = LastPublished.None
        }

    /**
     * Marks that a user-initiated authentication scope has started (i.e. a login or logout has
     * begun). Increments the in-flight count. While any scope is in flight, errors are not
     * reported to the delegate. Counter-based so concurrent scopes stay correct.
     */
    fun userInitiatedStarted() {
        userInitiatedInFlight.incrementAndGet()
    }

    /**
     * Marks that a user-initiated authentication scope has finished. Decrements the in-flight count.
     * Once it reaches zero, un-attributable refresh failures again reach the delegate.
     */
    fun userInitiatedFinished() {
        // Unbalanced calls would drive the count below zero; errors are then reported again, since
        // only a positive count suppresses them.
        userInitiatedInFlight.decrementAndGet()
    }

    /**
     * Delivers authentication signals. A [TokenManager.TokenUpdate.AccessToken] result for the
     * current user means a valid token is known, so the current access token is supplied to the
     * delegate. Refresh-failure results are a failure notification — the reporter checks whether
     * the result is still attributable (see [reportError]).
     */
    fun report(update: TokenManager.TokenUpdate) {
        when (update) {
            is TokenManager.TokenUpdate.AccessToken ->
                mainDispatch {
                    // Only tokens for the user current at delivery time are published, and the
                    // published value is re-read from the supplier rather than taken from the
                    // update.
                    if (isCurrent(update.appUserID)) publishCurrentToken()
                }
            is TokenManager.TokenUpdate.RefreshFailed ->
                reportError(update.error, forAppUserID = update.appUserID)
        }
    }

    /**
     * Re-emits the current user's access token after a current-user change. The emitted token is
     * evaluated at delivery time on the main thread; the de-dupe in [publishCurrentToken] collapses
     * back-to-back emissions.
     */
    fun currentUserChanged() {
        mainDispatch {
            publishCurrentToken()
        }
    }

    /**
     * Delivers an un-attributable authentication [error] to the delegate, unless a user-initiated
     * operation is in flight or no delegate is set. Safe to call from any thread; the delegate is
     * invoked on the main thread. When [forAppUserID] is provided (refresh-failure path), delivery
     * is also skipped if that app user ID is no longer current by the time it runs on main.
     */
    fun reportError(error: PurchasesError, forAppUserID: String? = null) {
        // Any in-flight login or logout suppresses the error outright; it is dropped, not queued
        // for later.
        if (userInitiatedInFlight.get() > 0) return
        // The delegate is captured here on the calling thread, so one cleared afterwards can still
        // receive this error.
        delegate?.let { delegate ->
            mainDispatch {
                // The user may change between this call and main-thread delivery; a stale refresh
                // failure for a previous user is dropped.
                if (forAppUserID != null && !isCurrent(forAppUserID)) return@mainDispatch
                delegate.authenticatorDidEncounterError(error)
            }
        }
    }

    /** True if [appUserID] is still the current app user ID. */
    internal fun isCurrent(appUserID: String?): Boolean = appUserID == currentAppUserID()

    /**
     * Evaluates the current access token and pushes it to the delegate, de-duped so the callback
     * only fires when the token changes. Called on the main thread via [mainDispatch].
     */
    private fun publishCurrentToken() {
        // With no delegate, lastPublished stays untouched, so the first token after a delegate is
        // set is still published.
        val delegate = this.delegate ?: return
        val accessToken = currentAccessToken(currentAppUserID())
        val lastPublished = this.lastPublished
        // Equal tokens are skipped so the delegate sees each distinct value once; a change back to
        // an earlier token is still published.
        if (lastPublished is LastPublished.Token && lastPublished.accessToken == accessToken) return
        // Recorded before the callback so a re-entrant publish from inside the delegate sees this
        // token as already sent.
        this.lastPublished = LastPublished.Token(accessToken)
        delegate.authenticatorDidUpdateAccessToken(accessToken)
    }
}
