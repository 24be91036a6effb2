/*
 * Wraps CheckpointType's generated kotlinx.serialization serializer in a no-argument function
 * object whose invocation returns it.
 */
package com.revenuecat.purchases.common.events

import com.revenuecat.purchases.checkpoints.CheckpointType
import kotlinx.serialization.KSerializer

internal object CheckpointTypeSerializer : () -> KSerializer<CheckpointType> {
    override fun invoke(): KSerializer<CheckpointType> {
        return CheckpointType.serializer()
    }
}
