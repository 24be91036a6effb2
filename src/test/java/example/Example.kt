/*
 * Walks the authentication component as an app would: it prints the anonymous user, logs in each
 * argument, refreshes the current user's token, then logs out. A single-thread executor stands in
 * for the main thread. A second instance shows logOut in custom entitlement computation mode.
 */
package example

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesException
import com.revenuecat.purchases.common.Backend
import com.revenuecat.purchases.identity.AuthenticationDelegate
import com.revenuecat.purchases.identity.Identity
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking

/** Prints what the library tells its delegate. */
private object PrintingDelegate : AuthenticationDelegate {
    override fun authenticatorDidUpdateAccessToken(accessToken: String) = println("  delegate: access token '$accessToken'")
    override fun authenticatorDidEncounterError(error: PurchasesError) = println("  delegate: ${error.code}: ${error.message}")
}

/**
 * Logs in each app user ID given, the first by callback, the next with awaitLogIn, and so on; then
 * refreshes the current user's token and logs out, first as usual, then in custom entitlement
 * computation mode.
 */
fun main(args: Array<String>) = runBlocking {
    // Each task runs in turn on the one thread of this executor, so delegate output keeps its
    // order but may come between main's own lines.
    val mainThread = Executors.newSingleThreadExecutor()
    val mainDispatch: (() -> Unit) -> Unit = { mainThread.execute(it) }
    val purchases = Purchases(Backend(), mainDispatch, customEntitlementComputation = false)
    val authentication = purchases.authentication
    authentication.delegate = PrintingDelegate
    println("anonymous user ${purchases.identityManager.currentAppUserID}")

    // Even indices use the callback form and odd ones awaitLogIn; with arguments a, b and c, a and
    // c go by callback and b by await.
    args.forEachIndexed { index, appUserID ->
        val customerInfo = if (index % 2 == 0) {
            val answer = CompletableFuture<CustomerInfo>()
            authentication.logIn(Identity(appUserID), object : ReceiveCustomerInfoCallback {
                override fun onReceived(customerInfo: CustomerInfo) { answer.complete(customerInfo) }
                override fun onError(error: PurchasesError) { answer.completeExceptionally(PurchasesException(error)) }
            })
            // Blocks until either callback completes the future; a failure is rethrown by get
            // wrapped in an ExecutionException.
            answer.get()
        } else {
            authentication.awaitLogIn(Identity(appUserID))
        }
        println("logged in as ${customerInfo.appUserID}; currentAccessToken '${authentication.currentAccessToken}'")
    }

    // With no arguments, this is still the anonymous ID; its session was never opened, so the
    // refresh is refused.
    val appUserID = purchases.identityManager.currentAppUserID
    purchases.tokenManager.refreshAccessToken(appUserID)
    // An empty task waited on here runs only after the tasks queued before it, so their delegate
    // output prints before the next line.
    mainThread.submit {}.get()
    println("refreshed $appUserID; currentAccessToken '${authentication.currentAccessToken}'")

    println("logged out; now ${authentication.awaitLogOut().appUserID}")

    // A separate instance is built because the mode is fixed when Purchases is created.
    val custom = Purchases(Backend(), mainDispatch, customEntitlementComputation = true)
    try {
        custom.authentication.awaitLogOut()
    } catch (e: PurchasesException) {
        println("logOut in custom entitlement computation mode: ${e.error.code}: ${e.error.message}")
    }
    // The executor's thread would otherwise keep the JVM running after main returns.
    mainThread.shutdown()
}
