/*
 * Holds the state of one logger and makes it Parcelable by writing each field to a Parcel in a
 * fixed order. The nested Creator rebuilds the item by reading the same fields back positionally,
 * in the same order. Booleans travel as ints, the measurement list as a count followed by its
 * items, and the nullable accepted flag as a presence marker plus a value. Any field added,
 * removed or reordered must change writeToParcel and createFromParcel together.
 */
package com.beltetec.ioliving.ui

import android.os.Parcel
import android.os.Parcelable
import com.beltetec.ioliving.data.TemperatureMeasurement

/**
 * One logger device.
 */
data class LoggerItem(
    val address: String = "",
    val deviceName: String = "",
    var rssi: Int = 0,
    var temperature: Float = -128.0f,
    var measurementInterval: Int = 0,
    var timeSinceLastMeasurement: Int = 0,
    var batteryLevel: Int = 100,
    val temperatureMeasurements: MutableList<TemperatureMeasurement> = mutableListOf(),
    var totalPackets: Int = 0,
    var packetsReceived: Int = 0,
    var allPacketsReceived: Boolean = false,
    var trackingStarted: Long = 0,
    var trackingStopped: Long = 0,
    var dataSend: Boolean = true,
    var lastSeen: Long = 0,
    var temperatureHighLimit: Float = 150.0f,
    var temperatureLowLimit: Float = -35.0f,
    var accepted: Boolean? = null,
    var comment: String = "",
    var person: String = "",
    var newDevice: Boolean = false,
    var dishWasher: Boolean = false,
    var shouldDisplay: Boolean = false
) : Parcelable {

    /**
     * The write order is the wire format: createFromParcel reads positionally, so one missing or
     * reordered write shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(address)
            writeString(deviceName)
            writeInt(rssi)
            writeFloat(temperature)
            writeInt(measurementInterval)
            writeInt(timeSinceLastMeasurement)
            writeInt(batteryLevel)
            // The count prefix tells the reader how many parcelables follow, e.g. three
            // measurements write 3 and then three entries.
            writeInt(temperatureMeasurements.size)
            for (item in temperatureMeasurements) {
                writeParcelable(item, flags)
            }
            writeInt(totalPackets)
            writeInt(packetsReceived)
            // Booleans are written as 1 or 0, and the reader treats any nonzero int as true.
            writeInt(if (allPacketsReceived) 1 else 0)
            writeLong(trackingStarted)
            writeLong(trackingStopped)
            writeInt(if (dataSend) 1 else 0)
            writeLong(lastSeen)
            writeFloat(temperatureHighLimit)
            writeFloat(temperatureLowLimit)
            // The nullable Boolean takes one or two ints: null writes 0, true writes 1 then 1, and
            // false writes 1 then 0.
            accepted?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
            writeString(comment)
            writeString(person)
            writeInt(if (newDevice) 1 else 0)
            writeInt(if (dishWasher) 1 else 0)
            writeInt(if (shouldDisplay) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<LoggerItem> {
        /**
         * Constructor arguments are positional, matching the write order one to one.
         */
        override fun createFromParcel(parcel: Parcel): LoggerItem {
            return LoggerItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                mutableListOf<TemperatureMeasurement>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        // The LoggerItem class loader is used to resolve each measurement's class,
                        // and !! turns a null result into an exception.
                        add(parcel.readParcelable(LoggerItem::class.java.classLoader)!!)
                    }
                },
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readFloat(),
                parcel.readFloat(),
                // A leading 0 marks a null value
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        /**
         * Used by the framework to allocate arrays of LoggerItem, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<LoggerItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoggerItem> = Creator()
    }
}
