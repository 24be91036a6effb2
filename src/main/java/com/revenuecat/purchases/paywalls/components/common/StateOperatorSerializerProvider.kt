/*
 * Invoking this object returns the serializer that ComponentOverride.EqualityOperator exposes,
 * with nothing added around it.
 */
package com.revenuecat.purchases.paywalls.components.common

import kotlinx.serialization.KSerializer

internal object StateOperatorSerializerProvider : () -> KSerializer<ComponentOverride.EqualityOperator> {
    override fun invoke(): KSerializer<ComponentOverride.EqualityOperator> {
        return ComponentOverride.EqualityOperator.serializer()
    }
}
