/*
 * Wraps CustomerCenterDisplayMode's generated kotlinx.serialization serializer in a no-argument
 * function object.
 */
package com.revenuecat.purchases.common.events

import com.revenuecat.purchases.customercenter.events.CustomerCenterDisplayMode
import kotlinx.serialization.KSerializer

internal object CustomerCenterDisplayModeSerializer : () -> KSerializer<CustomerCenterDisplayMode> {
    override fun invoke(): KSerializer<CustomerCenterDisplayMode> {
        // Each call fetches the serializer from the type; this object caches nothing.
        return CustomerCenterDisplayMode.serializer()
    }
}
