package com.revenuecat.purchases

/**
 * What the backend knows of one customer, identified by its [appUserID].
 */
internal class CustomerInfo(val appUserID: String)
