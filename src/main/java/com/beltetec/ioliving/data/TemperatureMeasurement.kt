package com.beltetec.ioliving.data

import android.os.Parcel
import android.os.Parcelable

/**
 * This is a plain class, not a data class, so that equals, hashCode and toString compare and print
 * the byte contents instead of the array reference.
 */
class TemperatureMeasurement(
    val packetNumber: Int,
    val temperatureBytes: ByteArray
) : Parcelable {

    /**
     * Fields are read in the same order writeToParcel writes them: the int, then the bytes. A null
     * array becomes an empty one.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.createByteArray() ?: byteArrayOf()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(packetNumber)
        parcel.writeByteArray(temperatureBytes)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two measurements are equal only when the packet numbers match and the bytes match element by
     * element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TemperatureMeasurement

        if (packetNumber != other.packetNumber) return false
        if (!temperatureBytes.contentEquals(other.temperatureBytes)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = packetNumber
        // Uses the content hash so that it agrees with equals.
        result = 31 * result + temperatureBytes.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "TemperatureMeasurement(packetNumber=$packetNumber, temperatureBytes=${temperatureBytes.contentToString()})"
    }

    companion object CREATOR : Parcelable.Creator<TemperatureMeasurement> {
        override fun createFromParcel(parcel: Parcel): TemperatureMeasurement {
            return TemperatureMeasurement(parcel)
        }

        override fun newArray(size: Int): Array<TemperatureMeasurement?> {
            return arrayOfNulls(size)
        }
    }
}
