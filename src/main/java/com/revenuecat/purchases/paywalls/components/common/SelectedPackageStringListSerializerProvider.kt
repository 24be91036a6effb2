/*
 * Invoking this object builds a serializer for a list of strings, handling each element with the
 * standard String serializer.
 */
package com.revenuecat.purchases.paywalls.components.common

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

internal object SelectedPackageStringListSerializerProvider : () -> KSerializer<List<String>> {
    override fun invoke(): KSerializer<List<String>> {
        return ListSerializer(String.serializer())
    }
}
