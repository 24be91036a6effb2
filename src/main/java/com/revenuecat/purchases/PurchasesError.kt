package com.revenuecat.purchases

/**
 * An error reported by the library: its [code] and a message for people.
 */
internal class PurchasesError(val code: PurchasesErrorCode, val message: String? = null)

/**
 * The kinds of [PurchasesError].
 */
internal enum class PurchasesErrorCode {
    /**
     * UnsupportedError is what logOut gives in custom entitlement computation mode, as the tests
     * expect.
     */
    UnsupportedError,
    InvalidCredentialsError,
}

/**
 * Carries a [PurchasesError] to coroutine callers, who receive errors as exceptions.
 */
internal class PurchasesException(val error: PurchasesError) : Exception(error.message)
