/*
 * Delivers either a DeviceInfoResponse or an error string to the caller.
 */
package com.beltetec.ioliving.helper

import com.beltetec.ioliving.data.DeviceInfoResponse

interface DeviceCallback {
    fun onSuccess(response: DeviceInfoResponse)
    fun onFailure(error: String)
}
