/*
 * Holds the device details returned by the device-info endpoint. Gson fills it from the JSON
 * reply, and Parcelable is implemented by hand so it can be put in an Intent or Bundle.
 */
package com.beltetec.ioliving.data

import android.os.Parcel
import android.os.Parcelable

data class DeviceInfoResponse(
    val type: String,
    val owner: Boolean,
    val swVersionLabel: String,
    val mechanics: String,
    val electronics: String,
    val registration: Long,
    val activation: Long,
    val nickname: String,
    val name: String,
    val email: String
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The field order here must match the read order in createFromParcel. owner is written as an
     * int, 1 for true and 0 for false.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(type)
        out.writeInt(if (owner) 1 else 0)
        out.writeString(swVersionLabel)
        out.writeString(mechanics)
        out.writeString(electronics)
        out.writeLong(registration)
        out.writeLong(activation)
        out.writeString(nickname)
        out.writeString(name)
        out.writeString(email)
    }

    /**
     * The companion is named CREATOR so the platform finds it as the static CREATOR field that
     * Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<DeviceInfoResponse> {
        override fun createFromParcel(parcel: Parcel): DeviceInfoResponse {
            // Reads in the same order writeToParcel writes. Each string is read with !!, so a null
            // string in the parcel throws NullPointerException.
            return DeviceInfoResponse(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(i: Int): Array<DeviceInfoResponse?> {
            return arrayOfNulls(i)
        }
    }
}
