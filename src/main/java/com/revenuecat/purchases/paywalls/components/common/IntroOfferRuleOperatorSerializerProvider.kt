/*
 * Acts as a zero-argument function that returns the serializer ComponentOverride.EqualityOperator
 * exposes, unchanged and without wrapping.
 */
package com.revenuecat.purchases.paywalls.components.common

import kotlinx.serialization.KSerializer

internal object IntroOfferRuleOperatorSerializerProvider : () -> KSerializer<ComponentOverride.EqualityOperator> {
    override fun invoke(): KSerializer<ComponentOverride.EqualityOperator> {
        return ComponentOverride.EqualityOperator.serializer()
    }
}
