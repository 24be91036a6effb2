/*
 * Invoking this object hands back the serializer that ComponentOverride.ArrayOperator exposes,
 * passed through as is.
 */
package com.revenuecat.purchases.paywalls.components.common

import kotlinx.serialization.KSerializer

internal object SelectedPackageArrayOperatorSerializerProvider : () -> KSerializer<ComponentOverride.ArrayOperator> {
    override fun invoke(): KSerializer<ComponentOverride.ArrayOperator> {
        return ComponentOverride.ArrayOperator.serializer()
    }
}
