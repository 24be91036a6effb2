/*
 * Acts as a zero-argument function that returns a list serializer, which handles each element with
 * ConditionSerializer.
 */
package com.revenuecat.purchases.paywalls.components.common

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

internal object ConditionListSerializerProvider : () -> KSerializer<List<ComponentOverride.Condition>> {
    override fun invoke(): KSerializer<List<ComponentOverride.Condition>> {
        return ListSerializer(ConditionSerializer)
    }
}
