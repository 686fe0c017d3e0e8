/*
 * Builds a Retrofit client with Gson conversion for the fixed base URL. Every call to create
 * builds a new client, and the endpoint paths resolve against the trailing /api/.
 */
package com.beltetec.ioliving.data

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiServiceFactory {
    fun create(): ApiService {
        val retrofit = Retrofit.Builder()
            .baseUrl("https://api.example/api/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            return retrofit.create(ApiService::class.java)

    }
}
