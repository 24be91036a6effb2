/*
 * Acts as a zero-argument function that yields ComponentOverride.EqualityOperator's serializer
 * directly, adding no wrapping.
 */
package com.revenuecat.purchases.paywalls.components.common

import kotlinx.serialization.KSerializer

internal object VariableOperatorSerializerProvider : () -> KSerializer<ComponentOverride.EqualityOperator> {
    override fun invoke(): KSerializer<ComponentOverride.EqualityOperator> {
        return ComponentOverride.EqualityOperator.serializer()
    }
}
