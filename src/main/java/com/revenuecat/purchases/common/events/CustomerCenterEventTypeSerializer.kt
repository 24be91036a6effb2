/*
 * Wraps CustomerCenterEventType's generated kotlinx.serialization serializer in a no-argument
 * function object.
 */
package com.revenuecat.purchases.common.events

import com.revenuecat.purchases.customercenter.events.CustomerCenterEventType
import kotlinx.serialization.KSerializer

internal object CustomerCenterEventTypeSerializer : () -> KSerializer<CustomerCenterEventType> {
    override fun invoke(): KSerializer<CustomerCenterEventType> {
        // Each call fetches the serializer from the type; this object caches nothing.
        return CustomerCenterEventType.serializer()
    }
}
