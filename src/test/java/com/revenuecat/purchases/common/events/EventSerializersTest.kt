/*
 * Checks that each event enum's serializer writes a constant as a bare JSON string of its name and
 * reads that string back to the same constant.
 */
package com.revenuecat.purchases.common.events

import com.revenuecat.purchases.checkpoints.CheckpointHitResult
import com.revenuecat.purchases.checkpoints.CheckpointType
import com.revenuecat.purchases.customercenter.CustomerCenterConfigData.HelpPath.PathType
import com.revenuecat.purchases.customercenter.events.CustomerCenterDisplayMode
import com.revenuecat.purchases.customercenter.events.CustomerCenterEventType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class EventSerializersTest {

    /**
     * The provider is called to get the serializer; for example, FAILED must encode to exactly
     * "FAILED" in quotes, so a lowercase or renamed serial form fails here.
     */
    private fun <T : Enum<T>> assertRoundTrips(provider: () -> KSerializer<T>, value: T) {
        val json = Json.encodeToString(provider(), value)
        assertEquals("\"${value.name}\"", json)
        assertEquals(value, Json.decodeFromString(provider(), json))
    }

    @Test
    fun `each event provider round-trips its enum by the constant's name`() {
        assertRoundTrips(CheckpointHitResultSerializer, CheckpointHitResult.FAILED)
        assertRoundTrips(CheckpointTypeSerializer, CheckpointType.END)
        assertRoundTrips(CustomerCenterDisplayModeSerializer, CustomerCenterDisplayMode.SHEET)
        assertRoundTrips(CustomerCenterEventTypeSerializer, CustomerCenterEventType.SURVEY_OPTION_CHOSEN)
        // The help path type is nested two classes deep, and its serializer must still use the
        // constant's plain name.
        assertRoundTrips(PathTypeSerializer, PathType.REFUND_REQUEST)
    }
}
