/*
 * Pairs one temperature reading with its timestamp; equal fields mean equal samples.
 */
package com.beltetec.ioliving.data

data class TemperatureSample(val timeStamp: Long, val temperature: Float)
