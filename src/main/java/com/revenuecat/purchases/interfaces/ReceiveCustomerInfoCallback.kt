package com.revenuecat.purchases.interfaces

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError

/**
 * Hears how an operation that answers with a [CustomerInfo] ended: exactly one of its methods is
 * called, once.
 */
internal interface ReceiveCustomerInfoCallback {
    /**
     * Called on success only, never together with onError for the same operation.
     */
    fun onReceived(customerInfo: CustomerInfo)
    fun onError(error: PurchasesError)
}
