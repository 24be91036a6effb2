package com.revenuecat.purchases.paywalls.components.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A paywall component override; here the conditions it applies under and their operators.
 */
internal class ComponentOverride {

    /** Compares a value for being equal or not. */
    @Serializable
    enum class EqualityOperator { EQUALS, NOT_EQUALS }

    /** Tests a value for being in a list or not. */
    @Serializable
    enum class ArrayOperator { IN, NOT_IN }

    /** Orders a value against another. */
    @Serializable
    enum class ComparisonOperator { LESS_THAN, EQUALS, GREATER_THAN }

    /**
     * When an override applies; decoded from an object whose `"type"` is the variant's serial name.
     */
    @Serializable
    sealed interface Condition {
        /**
         * Each serial name is the "type" value in the JSON; changing it breaks decoding of stored
         * paywalls.
         */
        @Serializable
        @SerialName("intro_offer")
        data class IntroOfferRule(val operator: EqualityOperator, val value: Boolean) : Condition

        @Serializable
        @SerialName("promo_offer")
        data class PromoOfferRule(val operator: EqualityOperator, val value: Boolean) : Condition

        @Serializable
        @SerialName("state")
        data class State(val operator: EqualityOperator, val value: String) : Condition

        @Serializable
        @SerialName("variable")
        data class Variable(val operator: EqualityOperator, val value: String) : Condition

        /**
         * Reads its list from "packages", not "value"; each element must be a string.
         */
        @Serializable
        @SerialName("selected_package")
        data class SelectedPackage(val operator: ArrayOperator, val packages: List<String>) : Condition

        /**
         * Window conditions take a ComparisonOperator; width and height are whole numbers.
         */
        @Serializable
        @SerialName("window_width")
        data class WindowWidthRule(val operator: ComparisonOperator, val value: Int) : Condition

        @Serializable
        @SerialName("window_height")
        data class WindowHeightRule(val operator: ComparisonOperator, val value: Int) : Condition

        /**
         * A Double, so a ratio such as 1.5 fits.
         */
        @Serializable
        @SerialName("window_aspect_ratio")
        data class WindowAspectRatioRule(val operator: ComparisonOperator, val value: Double) : Condition
    }
}
