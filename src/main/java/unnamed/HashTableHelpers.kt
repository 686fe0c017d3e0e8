/*
 * Provides low-level helpers for a compact hash table, plus a wrapper for flow collection that
 * decides which exception to surface. Bucket heads sit in a byte, short or int array chosen by
 * table size and hold 1-based entry indices, with 0 meaning empty. Each slots element packs the
 * next index of its chain in the bits under mask and the entry's hash bits above it. The remove
 * helper walks a chain through readEntry and relinks it through writeEntry.
 */
package unnamed

import java.io.Serializable
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector

object HashTableHelpers {
    @OptIn(InternalCoroutinesApi::class)
    suspend fun executeOperation(source: Source, collector: FlowCollector<Any?>): Serializable? {
        // Holds an exception thrown by the downstream collector, if any
        val downstreamError = Ref.ObjectRef<Throwable?>()

        try {
            source.collect(DownstreamCollector(collector, downstreamError))
        } catch (e: Throwable) {
            val fromDownstream = downstreamError.element
            // When both sides failed, the non-cancellation error is thrown with the other attached
            // as suppressed.
            if (fromDownstream == null || fromDownstream != e) {
                val job = coroutineContext[Job]
                if (job == null || !job.isCancelled || job.getCancellationException() != e) {
                    if (fromDownstream == null) return e

                    if (e is CancellationException) {
                        fromDownstream.addSuppressed(e)
                        throw fromDownstream
                    }
                    e.addSuppressed(fromDownstream)
                    throw e
                }
            }
            throw e
        }
        return null
    }

    fun insertIntoTable(
        key: Any?,
        value: Any?,
        mask: Int,
        table: Any?,
        slots: IntArray,
        keys: Array<Any?>,
        values: Array<Any?>?
    ): Int {
        // Unlinks the entry matching 'key' (and 'value' when values are given) from its bucket chain
        // and returns its index, or -1 if there is none.

        val hash = HashCodes.smearedHash(key)
        // For example, with mask 15 and hash 0x123, the bucket is 3 and the prefix compared below
        // is 0x120.
        val bucket = mask and hash
        var next = HashTableHelpers.readEntry(bucket, table)

        if (next == 0) return -1

        val notMask = mask.inv()
        // Comparing the stored high hash bits first avoids calling equals on entries whose hashes
        // differ.
        val hashPrefix = hash and notMask
        var previous = -1 // Index of the previous entry in the chain

        while (true) {
            // Links are 1-based, so 0 in a head or a slot marks the end of the chain.
            val entryIndex = next - 1
            val h = slots[entryIndex]
            next = mask and h
            val entryPrefix = notMask and h

            if (entryPrefix == hashPrefix) {
                val equalsKey = ObjectEquals.equal(key, keys.get(entryIndex))
                val equalsValue = values == null || ObjectEquals.equal(value, values.get(entryIndex))

                if (equalsKey && equalsValue) {
                    if (previous == -1) {
                        // When the match is the bucket's first entry, its successor becomes the
                        // head.
                        HashTableHelpers.writeEntry(bucket, next, table)
                    } else {
                        // The previous entry keeps its own hash bits and gets the removed entry's
                        // successor as its link.
                        slots[previous] = next and mask or (slots[previous] and notMask)
                    }
                    return entryIndex
                }
            }

            if (next == 0) {
                return -1 // End of chain, no existing key found
            }

            previous = entryIndex
        }
    }

    fun readEntry(index: Int, table: Any?): Int {
        // Byte and short cells are read as unsigned, so a byte table can hold indices up to 255
        // and a short table up to 65535.
        val ret = when (table) {
            is ByteArray -> (table[index].toInt() and 0xFF)
            is ShortArray -> (table[index].toInt() and 0xFFFF)
            else -> (table as IntArray)[index]
        }

        return ret
    }

    fun writeEntry(index: Int, entry: Int, table: Any?) {
        when (table) {
            is ByteArray -> {
                table[index] = entry.toByte()
            }
            is ShortArray -> {
                table[index] = entry.toShort()
            }
            else -> {
                (table as IntArray)[index] = entry
            }
        }
    }

    fun newHashTable(size: Int): Any {
        // Only powers of two from 2 to 2^30 are accepted; for example, 300 throws, 256 gives a
        // ByteArray and 512 gives a ShortArray.
        if (size >= 2 && size <= 1073741824 && Integer.highestOneBit(size) == size) {
            return if (size <= 256) ByteArray(size) else if (size <= 65536) ShortArray(size) else IntArray(size)
        } else {
            throw IllegalArgumentException("must be power of 2 between 2^1 and 2^30: $size")
        }
    }

}
