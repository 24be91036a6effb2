package com.revenuecat.purchases.checkpoints

import kotlinx.serialization.Serializable

/**
 * Where in a flow a checkpoint stands.
 */
@Serializable
internal enum class CheckpointType {
    /**
     * Encoded as the constant's name, so renaming a constant changes the JSON.
     */
    START,
    END,
}
