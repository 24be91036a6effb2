package com.revenuecat.purchases.customercenter.events

import kotlinx.serialization.Serializable

/**
 * What a customer center event records.
 */
@Serializable
internal enum class CustomerCenterEventType {
    /**
     * Encoded as the constant's name, so renaming a constant changes the JSON.
     */
    IMPRESSION,
    SURVEY_OPTION_CHOSEN,
}
