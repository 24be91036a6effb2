/*
 * Checks that a JSON list of override conditions decodes each element as the variant its "type"
 * names, and that bad input throws.
 */
package com.revenuecat.purchases.paywalls.components.common

import com.revenuecat.purchases.paywalls.components.common.ComponentOverride.ArrayOperator
import com.revenuecat.purchases.paywalls.components.common.ComponentOverride.ComparisonOperator
import com.revenuecat.purchases.paywalls.components.common.ComponentOverride.Condition
import com.revenuecat.purchases.paywalls.components.common.ComponentOverride.EqualityOperator
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class ConditionSerializerTest {

    /**
     * The provider is called to get a list serializer; this test relies only on it decoding every
     * element as a Condition.
     */
    private fun decode(json: String) = Json.decodeFromString(ConditionListSerializerProvider(), json)

    @Test
    fun `a condition list decodes each element as the variant its type names`() {
        // Apart from "type", each object's keys must match the variant's property names, which is
        // why selected_package uses "packages" while the others use "value".
        val conditions = decode(
            """[
              {"type": "intro_offer", "operator": "EQUALS", "value": true},
              {"type": "variable", "operator": "NOT_EQUALS", "value": "plan"},
              {"type": "selected_package", "operator": "IN", "packages": ["monthly", "annual"]},
              {"type": "window_aspect_ratio", "operator": "GREATER_THAN", "value": 1.5}
            ]""",
        )
        // The variants are data classes, so equality compares the operator and value of each
        // element in order.
        assertEquals(
            listOf(
                Condition.IntroOfferRule(EqualityOperator.EQUALS, true),
                Condition.Variable(EqualityOperator.NOT_EQUALS, "plan"),
                Condition.SelectedPackage(ArrayOperator.IN, listOf("monthly", "annual")),
                Condition.WindowAspectRatioRule(ComparisonOperator.GREATER_THAN, 1.5),
            ),
            conditions,
        )
    }

    @Test
    fun `an unknown type and a non-string package each fail`() {
        // No variant's serial name is "moon_phase", so the whole list fails rather than skipping
        // that element.
        assertThrows<SerializationException> { decode("""[{"type": "moon_phase", "operator": "EQUALS", "value": 1}]""") }
        assertThrows<SerializationException> {
            // The type is known, but 2 is a number where packages needs strings, and the decode
            // throws.
            decode("""[{"type": "selected_package", "operator": "IN", "packages": ["monthly", 2]}]""")
        }
    }
}
