package com.revenuecat.purchases.identity

/**
 * Who to log in as: the app user ID that [Authentication.logIn] makes current.
 */
internal class Identity(val appUserID: String)
