/*
 * Invoking this object returns ComponentOverride.EqualityOperator's own serializer, so callers get
 * the same operator encoding as the other equality providers.
 */
package com.revenuecat.purchases.paywalls.components.common

import kotlinx.serialization.KSerializer

internal object PromoOfferRuleOperatorSerializerProvider : () -> KSerializer<ComponentOverride.EqualityOperator> {
    override fun invoke(): KSerializer<ComponentOverride.EqualityOperator> {
        return ComponentOverride.EqualityOperator.serializer()
    }
}
