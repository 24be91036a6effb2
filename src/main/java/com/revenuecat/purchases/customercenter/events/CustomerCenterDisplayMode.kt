package com.revenuecat.purchases.customercenter.events

import kotlinx.serialization.Serializable

/**
 * How the customer center was shown.
 */
@Serializable
internal enum class CustomerCenterDisplayMode {
    /**
     * Encoded as the constant's name, so renaming a constant changes the JSON.
     */
    FULL_SCREEN,
    SHEET,
}
