package com.revenuecat.purchases.paywalls.components.common

import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement

/**
 * Decodes a [ComponentOverride.Condition] as the variant that its `"type"` field names.
 */
internal object ConditionSerializer :
    JsonContentPolymorphicSerializer<ComponentOverride.Condition>(ComponentOverride.Condition::class) {
    // Handing on the sealed serializer itself lets kotlinx JSON read the "type" discriminator, which
    // it does only for a polymorphic serializer; a type that no variant names fails with a
    // SerializationException.
    override fun selectDeserializer(element: JsonElement) = ComponentOverride.Condition.serializer()
}
