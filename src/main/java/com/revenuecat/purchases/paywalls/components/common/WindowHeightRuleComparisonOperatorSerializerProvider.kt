/*
 * Invoking this object returns ComponentOverride.ComparisonOperator's serializer, the same one the
 * aspect-ratio and width comparison providers hand out.
 */
package com.revenuecat.purchases.paywalls.components.common

import kotlinx.serialization.KSerializer

internal object WindowHeightRuleComparisonOperatorSerializerProvider :
    () -> KSerializer<ComponentOverride.ComparisonOperator> {
    override fun invoke(): KSerializer<ComponentOverride.ComparisonOperator> {
        return ComponentOverride.ComparisonOperator.serializer()
    }
}
