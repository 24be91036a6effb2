/*
 * Wraps the generated kotlinx.serialization serializer of the PathType nested in
 * CustomerCenterConfigData.HelpPath in a no-argument function object.
 */
package com.revenuecat.purchases.common.events

import com.revenuecat.purchases.customercenter.CustomerCenterConfigData
import kotlinx.serialization.KSerializer

internal object PathTypeSerializer : () -> KSerializer<CustomerCenterConfigData.HelpPath.PathType> {
    override fun invoke(): KSerializer<CustomerCenterConfigData.HelpPath.PathType> {
        // Invoking the object returns that nested type's serializer.
        return CustomerCenterConfigData.HelpPath.PathType.serializer()
    }
}
