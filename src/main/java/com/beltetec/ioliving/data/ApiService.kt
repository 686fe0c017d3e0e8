/*
 * Declares the three Retrofit POST endpoints the app calls, each with a Gson JsonObject as its
 * JSON body. Only the comment endpoint needs the permanent-token header. Device info is parsed
 * into DeviceInfoResponse, while the other two return the raw body.
 */
package com.beltetec.ioliving.data

import com.google.gson.JsonObject

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface ApiService {
    @POST("external/sync_v2.php")
    @Headers("Content-Type: application/json")
    fun sendTemperatureDataB64(@Body body: JsonObject): Call<ResponseBody>

    @POST("consumer/save_delivery_comment.php")
    @Headers("Content-Type: application/json")
    fun sendComment(
        @Header("permanent-token") apiToken: String,
        @Body body: JsonObject
    ): Call<ResponseBody>

    @POST("external/check_device_type.php")
    @Headers("Content-Type: application/json")
    fun getDeviceInfo(@Body body: JsonObject): Call<DeviceInfoResponse>
}
