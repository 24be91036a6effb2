/*
 * Wraps CheckpointHitResult's generated kotlinx.serialization serializer in a no-argument function
 * object; invoking the object returns that serializer.
 */
package com.revenuecat.purchases.common.events

import com.revenuecat.purchases.checkpoints.CheckpointHitResult
import kotlinx.serialization.KSerializer

internal object CheckpointHitResultSerializer : () -> KSerializer<CheckpointHitResult> {
    override fun invoke(): KSerializer<CheckpointHitResult> {
        return CheckpointHitResult.serializer()
    }
}
