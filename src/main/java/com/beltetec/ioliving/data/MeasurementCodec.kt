package com.beltetec.ioliving.data

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Turns the samples decoded from a logger broadcast into the body of the sync call
 * (ApiService.sendTemperatureDataB64), one entry per sample.
 */
object MeasurementCodec {
    @JvmStatic
    fun encode(deviceUid: Long, samples: List<TemperatureSample>): JsonObject = JsonObject().apply {
        addProperty("gatewayTime", System.currentTimeMillis())
        add("deviceDatasets", JsonArray().apply {
            add(JsonObject().apply {
                addProperty("deviceUid", deviceUid)
                addProperty("bluetooth", true)
                add("measurementStreams", JsonArray())
                // Sample times are epoch seconds; the server takes milliseconds.
                add("temperatureSamples", JsonArray().apply {
                    for (sample in samples) {
                        add(JsonObject().apply {
                            addProperty("timestamp", sample.timeStamp * 1000)
                            addProperty("temperature", sample.temperature)
                        })
                    }
                })
            })
        })
    }
}
