package com.revenuecat.purchases.checkpoints

import kotlinx.serialization.Serializable

/**
 * How a checkpoint that was reached turned out.
 */
@Serializable
internal enum class CheckpointHitResult {
    /**
     * Encoded as the constant's name, so renaming a constant changes the JSON.
     */
    PASSED,
    FAILED,
}
