/*
 * Keeps per-device state in one private SharedPreferences file, under keys made from the device
 * address plus a suffix. The stored state is the tracking window, the last temperature string with
 * its time and signal strength, and a delivery comment. A string set under failedAddresses follows
 * the temperature records: saving a temperature adds the address and deleting it removes it. Every
 * write uses apply(), which changes the in-memory values at once and writes to disk in the
 * background. Loaders return defaults for anything missing.
 */
package com.beltetec.ioliving.data

import android.content.Context
import android.content.SharedPreferences

class LocalUserRepository(context: Context) {

    @JvmField
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("LocalUserRepository", Context.MODE_PRIVATE)

    fun saveTrackingInfo(address: String, trackingStarted: Long, trackingStopped: Long) {
        val editor = sharedPreferences.edit()
        editor.putLong(address + "_trackingStarted", trackingStarted)
        editor.putLong(address + "_trackingStopped", trackingStopped)
        editor.apply()
    }

    fun loadTrackingInfo(address: String): Pair<Long, Long> {
        // Missing values come back as 0. The tracking-window filters in TemperatureMeasurement.kt
        // read a trackingStopped of 0 as a window with no end.
        val trackingStarted = sharedPreferences.getLong(address + "_trackingStarted", 0)
        val trackingStopped = sharedPreferences.getLong(address + "_trackingStopped", 0)
        return Pair(trackingStarted, trackingStopped)
    }

    fun deleteTrackingInfo(address: String) {
        val editor = sharedPreferences.edit()
        editor.remove(address + "_trackingStarted")
        editor.remove(address + "_trackingStopped")
        editor.apply()
    }

    fun saveFailedAddress(address: String?) {
        // Copy the stored set; the instance returned by getStringSet must not be modified
        val failedAddresses: MutableSet<String?> =
            (sharedPreferences.getStringSet("failedAddresses", mutableSetOf()) ?: mutableSetOf()).toMutableSet()
        // Adding an address that is already present leaves the set unchanged.
        failedAddresses.add(address)
        sharedPreferences.edit().putStringSet("failedAddresses", failedAddresses).apply()
    }

    fun loadFailedAddresses(): Set<String> {
        // The returned set comes straight from SharedPreferences, so callers must copy it before
        // changing it.
        return sharedPreferences.getStringSet("failedAddresses", emptySet())?: emptySet()
    }

    fun deleteFailedAddress(address: String?) {
        // Copy the stored set; the instance returned by getStringSet must not be modified
        val failedAddresses: MutableSet<String?> =
            (sharedPreferences.getStringSet("failedAddresses", mutableSetOf()) ?: mutableSetOf()).toMutableSet()
        // Nothing is written when the address is not in the set.
        if(failedAddresses.contains(address)) {
            failedAddresses.remove(address)
            sharedPreferences.edit().putStringSet("failedAddresses", failedAddresses).apply()
        }
    }

    fun saveTemperatureInfo(
        address: String,
        temperatureString: String,
        measurementTime: Long,
        rssi: Int
    ) {
        val editor = sharedPreferences.edit()
        editor.putString(address + "_temperatureString", temperatureString)
        editor.putLong(address + "_measurementTime", measurementTime)
        editor.putInt(address + "_rssi", rssi)
        editor.apply()
        // Marks the address in failedAddresses through a second, separate apply().
        saveFailedAddress(address)
    }

    fun loadTemperatureInfo(address: String): Triple<String, Long, Int> {
        val temperatureString = sharedPreferences.getString(address + "_temperatureString", "") ?: ""
        val measurementTime = sharedPreferences.getLong(address + "_measurementTime", 0)
        val rssi = sharedPreferences.getInt(address + "_rssi", 0)
        return Triple(temperatureString, measurementTime, rssi)
    }

    fun deleteTemperatureInfo(address: String) {
        val editor = sharedPreferences.edit()
        editor.remove(address + "_temperatureString")
        editor.remove(address + "_measurementTime")
        editor.remove(address + "_rssi")
        editor.apply()
        // Also drops the address from failedAddresses, keeping that set in step with the stored
        // temperatures.
        deleteFailedAddress(address)
    }

    fun saveComment(address: String, accepted: Boolean?, comment: String, personId: Int) {
        val editor = sharedPreferences.edit()
        // accepted is stored as text. putString with null removes the key, so an unknown
        // acceptance reads back as null in loadComment.
        editor.putString(address + "_accepted", accepted?.toString())
        editor.putString(address + "_comment", comment)
        editor.putInt(address + "_personId", personId)
        editor.apply()
    }

    fun loadComment(address: String): Triple<Boolean?, String, Int> {
        // Only the text true, in any letter case, becomes true; any other stored text becomes
        // false.
        val accepted = sharedPreferences.getString(address + "_accepted", null)?.toBoolean()
        val comment = sharedPreferences.getString(address + "_comment", "") ?: ""
        // -1 means no person id was stored.
        val personId = sharedPreferences.getInt(address + "_personId", -1)
        return Triple(accepted, comment, personId)
    }

    fun deleteComment(address: String) {
        val editor = sharedPreferences.edit()
        editor.remove(address + "_accepted")
        editor.remove(address + "_comment")
        editor.remove(address + "_personId")
        editor.apply()
    }

    fun savePerson(personName: String) {
        val editor = sharedPreferences.edit()
        editor.putString("personName", personName)
        editor.apply()
    }

    fun loadPerson(): String {
        // Returns an empty string when no name has been saved.
        return sharedPreferences.getString("personName", "") ?: ""
    }
}
