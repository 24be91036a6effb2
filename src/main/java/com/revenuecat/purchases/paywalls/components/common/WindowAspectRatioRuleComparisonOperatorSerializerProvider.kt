/*
 * Acts as a zero-argument function that returns the serializer
 * ComponentOverride.ComparisonOperator exposes, matching the height and width comparison
 * providers.
 */
package com.revenuecat.purchases.paywalls.components.common

import kotlinx.serialization.KSerializer

internal object WindowAspectRatioRuleComparisonOperatorSerializerProvider :
    () -> KSerializer<ComponentOverride.ComparisonOperator> {
    override fun invoke(): KSerializer<ComponentOverride.ComparisonOperator> {
        return ComponentOverride.ComparisonOperator.serializer()
    }
}
