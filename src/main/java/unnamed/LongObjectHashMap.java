/*
 * Maps primitive long keys to objects with open addressing, keeping one control byte per slot in a
 * long array: 0x80 is empty, 0xFE deleted, 0xFF the sentinel after the last slot, and 0x00–0x7F a
 * full slot holding the low 7 bits of its key's hash. Lookups read 8 control bytes as one long and
 * test them all against the 7-bit hash at once, comparing keys only for flagged bytes. put fills
 * the first empty or deleted slot from findFirstEmpty and, when growthLeft reaches zero, either
 * rehashes in place or grows through allocate. The control array ends with a copy of the first
 * group, so an 8-byte read near the end wraps to slot 0; every writer keeps that copy and the
 * sentinel in step.
 */
package unnamed;

import java.util.Arrays;
import kotlin.collections.ArraysKt;

public final class LongObjectHashMap {

    public long[] keys;                // map slots
    public Object[] values;              // map slots
    public long[] control;         // metadata
    public int size;               // number of entries
    /**
     * keys and values hold exactly mask entries; control holds ((mask + 15) & ~7) >> 3 words, e.g.
     * 3 for mask 15: two slot groups (slot 15 being the sentinel) plus the trailing copy of group
     * 0.
     */
    public int mask;               // capacity, also used as the index mask
    /**
     * Counts only slots that go from empty to full; refilling a deleted slot does not use it up.
     */
    public int growthLeft;         // the allowed number of elements before rehash

    /**
     * Creates an empty {@code LongObjectHashMap} with the given expected size.
     *
     * @param size the minimum size of the map.
     */
    public LongObjectHashMap(int size) {
        // Start from the shared empty arrays so the fields are set even before allocate runs.
        this.control = CapacityUtil.EMPTY_GROUP;
        this.keys = LongArrays.EMPTY;
        this.values = GestureMath.EMPTY_OBJECTS;
        // A negative size ends in an exception instead of allocating.
        if (size < 0) {
            AppLog.throwIllegalArgument("Capacity must be a positive value.");
            throw null;
        } else {
            // CapacityUtil.unloadedCapacity turns the requested entry count into the slot count
            // passed to allocate.
            this.allocate(CapacityUtil.unloadedCapacity(size));
        }
    }

    /**
     * Removes all elements from this map.
     * Does not release any allocated memory for the map.
     */
    public void clear() {
        final long[] m = control;
        if (m != CapacityUtil.EMPTY_GROUP) {
            // Marks every slot empty, the trailing copy of group 0 included; the sentinel is then
            // restored on top.
            ArrayUtils2.fill(m, 0x8080808080808080L);
            // restore the sentinel byte after the last slot
            control[mask >> 3] |= 0xFFL << ((mask & 7) << 3);
        }
        final Object[] v = values;
        // Values are nulled so the map no longer holds them; keys stay, since no lookup reads the
        // key of a non-full slot.
        ArrayUtils2.fillRange(0, mask, null, v);
        size = 0;
        growthLeft = CapacityUtil.loadedCapacity(mask) - size;
    }

    /**
     * Indicates whether the specified key is in the map.
     *
     * @param key the key to look for.
     * @return true if there is a mapping for the specified key,
     * false otherwise.
     */
    public boolean containsKey(long key) {
        // Mixes the key's hash: multiply by a constant, then XOR with a copy shifted left by 16.
        final int value = Long.hashCode(key) * -862048943;
        final int hash = value ^ (value << 16);
        // The low 7 bits go in the control byte; the remaining bits, from hash >>> 7, pick where
        // probing starts.
        final int hash2 = hash & 0x7F;
        final int mask = this.mask;
        int hash_pos = (hash >>> 7) & mask;
        int index = 0;
        while (true) {
            final long[] m = control;
            final int group_idx = hash_pos >> 3;
            final int shift = (hash_pos & 7) << 3;
            // the 8 control bytes starting at hash_pos
            final long ow = ((m[group_idx + 1] << (64 - shift)) & (-(long) shift >> 63)) | (m[group_idx] >>> shift);
            // Bytes equal to hash2 turn to zero here, and the next line sets bit 7 of each zero
            // byte; e.g. hash2 0x15 against a control byte 0x15 flags that byte. The test can flag
            // extra bytes, which the key comparison weeds out.
            final long match = (hash2 * 0x0101010101010101L) ^ ow;
            long result = ~match & (match - 0x0101010101010101L) & 0x8080808080808080L;
            while (true) {
                int entry_index;
                if (result != 0) {
                    // Trailing zeros / 8 is the byte offset in the window; adding hash_pos and
                    // masking maps it back to a slot, wrapping past the end.
                    entry_index = ((Long.numberOfTrailingZeros(result) >> 3) + hash_pos) & mask;
                    if (this.keys[entry_index] != key) {
                        // Drop the lowest flag and try the next candidate in the same window.
                        result = result & (result - 1);
                        continue;
                    }
                } else {
                    // an empty slot in the group ends the probe sequence
                    if ((ow & (~ow << 6) & 0x8080808080808080L) == 0) {
                        // The step grows by 8 each round, so windows start at p, p+8, p+24, p+48
                        // and so on, all taken modulo the mask.
                        index += 8;
                        hash_pos = (hash_pos + index) & mask;
                        break;
                    }
                    // -1 marks the key as absent.
                    entry_index = -1;
                }
                return entry_index >= 0;
            }
        }
    }


    /**
     * @return the index of the first empty or deleted slot in the probe sequence starting at {@code hash}.
     */
    public int findFirstEmpty(int hash) {
        // Expects the probe part of a hash (hash >>> 7), as put passes it, not the full mixed
        // hash.
        final int capacity = this.mask;
        int hash_pos = hash & capacity;
        int offset = 0;

        while (true) {
            final long[] m = control;
            final int iz = (hash_pos & 7) << 3;
            long ow = ((m[(hash_pos >> 3) + 1] << (64 - iz)) & (-(long) iz >> 63)) | (m[hash_pos >> 3] >>> iz);
            // Keeps bit 7 only for bytes with bit 7 set and bit 0 clear, that is 0x80 and 0xFE;
            // full bytes and the 0xFF sentinel drop out.
            ow &= (~ow << 7) & 0x8080808080808080L;

            if (ow != 0) {
                return (hash_pos + (Long.numberOfTrailingZeros(ow) >> 3)) & capacity;
            }
            // Same growing step as the lookups; the loop has no other exit than finding such a
            // slot.
            offset += 8;
            hash_pos = (hash_pos + offset) & capacity;
        }
    }

    /**
     * Probes like containsKey; returns null both for a missing key and for a key mapped to null,
     * so containsKey tells the two apart.
     */
    public Object get(final long key) {
        final int value = Long.hashCode(key) * -862048943;
        final int hash = value ^ (value << 16);
        final int hash2 = hash & 0x7F;
        final int mask = this.mask;
        int hash_pos = (hash >>> 7) & mask;
        int index = 0;
        while (true) {
            final long[] m = control;
            final int group_idx = hash_pos >> 3;
            final int shift = (hash_pos & 7) << 3;
            // the 8 control bytes starting at hash_pos
            final long ow = ((m[group_idx + 1] << (64 - shift)) & (-(long) shift >> 63)) | (m[group_idx] >>> shift);
            final long match = (hash2 * 0x0101010101010101L) ^ ow;
            long result = ~match & (match - 0x0101010101010101L) & 0x8080808080808080L;
            while (true) {
                int entry_index;
                if (result != 0) {
                    entry_index = ((Long.numberOfTrailingZeros(result) >> 3) + hash_pos) & mask;
                    if (this.keys[entry_index] != key) {
                        result = result & (result - 1);
                        continue;
                    }
                } else {
                    // an empty slot in the group ends the probe sequence
                    if ((ow & (~ow << 6) & 0x8080808080808080L) == 0) {
                        index += 8;
                        hash_pos = (hash_pos + index) & mask;
                        break;
                    }
                    entry_index = -1;
                }
                if (entry_index >= 0) {
                    return values[entry_index];
                }
                return null;
            }
        }
    }

    /**
     * Associates {@code value} with {@code key}, replacing any previous value.
     *
     * @param key   The key to add.
     * @param value The value to store.
     */
    public void put( final long key, final Object value) {
        final int value2 = Long.hashCode(key) * -862048943;
        final int hash = value2 ^ (value2 << 16);
        final int hash1 = hash >>> 7;
        final int hash2 = hash & 0x7F;
        final int mask = this.mask;
        int hash_pos = hash1 & mask;
        int index = 0;
        while (true) {
            final long[] m = control;
            final int group_idx = hash_pos >> 3;
            final int shift = (hash_pos & 7) << 3;
            // the 8 control bytes starting at hash_pos
            final long ow = ((m[group_idx + 1] << (64 - shift)) & (-(long) shift >> 63)) | (m[group_idx] >>> shift);
            // Kept as a long so it can be shifted into place in the control word when a new slot
            // is written.
            final long hash_vec = hash2;
            final long match = ow ^ (hash_vec * 0x0101010101010101L);
            long result = ~match & (match - 0x0101010101010101L) & 0x8080808080808080L;
            while (true) {
                int ii;
                if (result != 0) {
                    // An existing key is found here; the code then skips to the value write,
                    // leaving control, size and growthLeft untouched.
                    ii = (hash_pos + (Long.numberOfTrailingZeros(result) >> 3)) & mask;
                    if (this.keys[ii] != key) {
                        result = result & (result - 1);
                        continue;
                    }
                } else {
                    // an empty slot in the group ends the probe sequence
                    if (((~ow << 6) & ow & 0x8080808080808080L) == 0) {
                        index += 8;
                        hash_pos = (hash_pos + index) & mask;
                        break;
                    }
                    // The key is absent: take the first empty or deleted slot from the probe
                    // start.
                    ii = findFirstEmpty(hash1);
                    // Rehashing or growing is needed only when no growth is left and the slot is
                    // not a deleted one, since reusing a deleted slot costs nothing.
                    if (growthLeft == 0 && ((this.control[ii >> 3] >> ((ii & 7) << 3)) & 0xFF) != 0xFEL) {
                        // Rehash in place only above 8 slots and while size is at most 25/32 of
                        // them, e.g. mask 31 allows size up to 24 (24 * 32 = 768 ≤ 775); a table
                        // at that size is mostly clogged with deleted slots.
                        if (this.mask > 8 && Long.compareUnsigned(size * 32L, this.mask * 25L) <= 0) {
                            // Rehash in place, reclaiming deleted slots
                            final long[] ctrl0 = this.control;
                            final int cap = this.mask;
                            final long[] keyArr = this.keys;
                            final Object[] valueArr = this.values;
                            final int num_groups = (cap + 7) >> 3;
                            // full slots become deleted, deleted slots become empty
                            for (int g = 0; g < num_groups; g++) {
                                final long full = ctrl0[g] & 0x8080808080808080L;
                                // Per byte, bit 7 set gives 0x7F + 0x01 = 0x80, and bit 7 clear
                                // gives 0xFF + 0 masked to 0xFE; neither sum carries into the next
                                // byte.
                                ctrl0[g] = 0xFEFEFEFEFEFEFEFEL & (~full + (full >>> 7));
                            }
                            final int last = ArraysKt.getLastIndex(ctrl0);
                            // The sentinel also became 0x80 above, so it is put back as the top
                            // byte of the second-last word (byte 15 of word 1 for mask 15), and
                            // the trailing copy is refreshed from group 0.
                            ctrl0[last - 1] = (ctrl0[last - 1] & 0xFFFFFFFFFFFFFFL) | 0xFF00000000000000L;
                            ctrl0[last] = ctrl0[0];

                            int i = 0;
                            while (i != cap) {
                                final int cur_group = i >> 3;
                                final int cur_shift = (i & 7) << 3;
                                final long cur = (ctrl0[cur_group] >> cur_shift) & 0xFF;
                                // only slots that held an entry need to be placed again
                                if (cur == 0x80L || cur != 0xFEL) {
                                    i++;
                                    continue;
                                }
                                int hash3 = Long.hashCode(keyArr[i]) * -862048943;
                                hash3 = hash3 ^ (hash3 << 16);
                                final int probe = hash3 >>> 7;
                                final int target = findFirstEmpty(probe);
                                final int hash_pos2 = probe & cap;
                                // Compares which 8-slot window, counted from the entry's home
                                // position, holds the target and slot i; if both lie in the same
                                // one, moving gains nothing. E.g. mask 15, home 10, i 12, target
                                // 11: 1 / 8 and 2 / 8 are both 0, so the entry stays.
                                if (((target - hash_pos2) & cap) / 8 == ((i - hash_pos2) & cap) / 8) {
                                    // Already in the right group: just restore its hash byte
                                    ctrl0[cur_group] = ((long) (hash3 & 0x7F) << cur_shift) | (ctrl0[cur_group] & ~(0xFFL << cur_shift));
                                    // Refreshes the trailing copy of slots 0–6; its top byte is
                                    // never read, since the furthest window starts at the sentinel
                                    // and reads only 7 bytes of the copy.
                                    ctrl0[ctrl0.length - 1] = (ctrl0[0] & 0xFFFFFFFFFFFFFFL) | 0x8000000000000000L;
                                    i++;
                                    continue;
                                }
                                final int target_group = target >> 3;
                                final long target_word = ctrl0[target_group];
                                final int target_shift = (target & 7) << 3;
                                // 0x80 is a free slot; 0xFE is another entry not yet placed in
                                // this pass.
                                if (((target_word >> target_shift) & 0xFF) == 0x80L) {
                                    // Entirely empty slot, so we use it
                                    ctrl0[target_group] = (target_word & ~(0xFFL << target_shift)) | ((long) (hash3 & 0x7F) << target_shift);
                                    ctrl0[cur_group] = (ctrl0[cur_group] & ~(0xFFL << cur_shift)) | (0x80L << cur_shift);
                                    keyArr[target] = keyArr[i];
                                    // The old slot is cleared so it holds no stale key or value.
                                    keyArr[i] = 0L;
                                    valueArr[target] = valueArr[i];
                                    valueArr[i] = null;
                                } else {
                                    // Swap with the entry at the target and process slot i again
                                    ctrl0[target_group] = ((long) (hash3 & 0x7F) << target_shift) | (target_word & ~(0xFFL << target_shift));
                                    final long tmp_key = keyArr[target];
                                    keyArr[target] = keyArr[i];
                                    keyArr[i] = tmp_key;
                                    final Object tmp_value = valueArr[target];
                                    valueArr[target] = valueArr[i];
                                    valueArr[i] = tmp_value;
                                    // With i++ below this re-examines slot i, which now holds the
                                    // swapped-in entry still marked 0xFE.
                                    i--;
                                }
                                ctrl0[ctrl0.length - 1] = (ctrl0[0] & 0xFFFFFFFFFFFFFFL) | 0x8000000000000000L;
                                i++;
                            }

                            // No deleted slots remain after the pass, so growth is recomputed from
                            // size alone.
                            growthLeft = CapacityUtil.loadedCapacity(this.mask) - size;
                        } else {
                            // Grow and move every entry into the new arrays
                            final int newMaxFill = CapacityUtil.nextCapacity(this.mask);
                            final long[] oldControl = this.control;
                            final long[] oldKeys = this.keys;
                            final Object[] oldValues = this.values;
                            final int oldCapacity = this.mask;
                            // allocate replaces all three arrays and sets growthLeft from the
                            // unchanged size, so the moves below need no growth bookkeeping.
                            allocate(newMaxFill);
                            final long[] newControl = this.control;
                            final long[] newKeys = this.keys;
                            final Object[] newValues = this.values;
                            final int capacity = this.mask;
                            for (int i = 0; i < oldCapacity; i++) {
                                // Only full slots, with bytes below 0x80, are moved.
                                if (((oldControl[i >> 3] >> ((i & 7) << 3)) & 0xFF) < 0x80) {
                                    final long key2 = oldKeys[i];
                                    final int value3 = Long.hashCode(key2) * -862048943;
                                    final int hash4 = value3 ^ (value3 << 16);
                                    // findFirstEmpty now sees the new arrays, since allocate
                                    // reassigned the fields; no key check is needed because the
                                    // old keys are distinct.
                                    final int first = findFirstEmpty(hash4 >>> 7);
                                    final int first_group = first >> 3;
                                    final int first_shift = (first & 7) << 3;
                                    newControl[(((first - 7) & capacity) + (capacity & 7)) >> 3] = newControl[first_group] = (newControl[first_group] & ~(0xFFL << first_shift)) | ((long) (hash4 & 0x7F) << first_shift);
                                    newKeys[first] = key2;
                                    newValues[first] = oldValues[i];
                                }
                            }
                        }
                        // The table changed, so the free slot for the new key is looked up again.
                        ii = findFirstEmpty(hash1);
                    }

                    size++;
                    final long[] ctrl = this.control;
                    final int slot_group = ii >> 3;
                    final long slot_word = ctrl[slot_group];
                    final int slot_shift = (ii & 7) << 3;
                    // Growth drops only when a truly empty slot is used, never for a deleted one.
                    growthLeft -= (((slot_word >> slot_shift) & 0xFF) == 0x80) ? 1 : 0;
                    final int slot_mask = this.mask;
                    // write the hash byte and its mirrored copy
                    ctrl[(((ii - 7) & slot_mask) + (slot_mask & 7)) >> 3] = ctrl[slot_group] = (slot_word & ~(0xFFL << slot_shift)) | (hash_vec << slot_shift);
                }
                this.keys[ii] = key;
                this.values[ii] = value;
                return;
            }
        }
    }


    /**
     * Sums one term per entry, so equal maps give equal hashes whatever their slot layout.
     */
    public int hashCode() {
        int hash = 0;
        final long[] k = keys;
        final Object[] v = values;
        final long[] m = this.control;

        // Index of the last slot group: the word count minus the trailing copy minus one.
        int num_groups = m.length - 2;
        if (num_groups < 0) {
            return hash;
        }
        int i = 0;

        mainLoop:
        while (true) {
            long current_group = m[i];
            // Skips groups whose bytes are all empty or deleted; the sentinel has bit 0 set, so
            // the last group is always scanned.
            if ((current_group & (~current_group << 7) & 0x8080808080808080L) != 0x8080808080808080L) {
                // the last group holds 7 slots
                int mask = ~((i - num_groups)) >>> 31;
                int step = 8 - mask;

                int j = 0;
                while (j < step) {
                    // The low byte is the current slot; a value below 0x80 is a full slot, and the
                    // shift below moves to the next one.
                    if ((current_group & 0xFFL) < 0x80) {
                        final int groupOffset = i << 3;
                        final int index = groupOffset + j;
                        final long key = k[index];
                        final Object value2 = v[index];
                        // A null value adds the key's hash alone.
                        hash += (Long.hashCode(key) ^ (value2 == null ? 0 : value2.hashCode()));
                    }
                    current_group >>= 8;
                    j++;
                }

                if (step != 8)
                    break mainLoop;
            }
            if (i == num_groups) {
                break mainLoop;
            } else {
                i++;
            }
        }
        return hash;
    }

    public String toString() {
        if (this.size == 0)
            return "{}";
        StringBuilder sb = new StringBuilder();
        sb.append('{');

        int mi = 0;
        final long[] k = keys;
        final Object[] v = values;
        final long[] m = this.control;

        int mx = m.length - 2;
        int i = 0;

        main_loop:
        while (mx >= 0) {
            long current_group = m[i];
            if ((current_group & (~current_group << 7) & 0x8080808080808080L) != 0x8080808080808080L) {
                // the last group holds 7 slots
                int mask = ~((i - mx)) >>> 31;
                int step;

                step = 8 - mask;

                int j = 0;
                while (j < step) {
                    Object v2;
                    if ((current_group & 0xFFL) < 0x80) {
                        final int groupOffset = i << 3;
                        final int index = groupOffset + j;
                        final long key = k[index];
                        final Object value2 = v[index];
                        sb.append(key);
                        sb.append("=");
                        // A map stored in itself prints as "(this)" instead of recursing without
                        // end.
                        if (value2 == this) v2 = "(this)";
                        else v2 = value2;
                        sb.append(v2);
                        mi++;
                        // mi counts printed entries so no separator follows the last one, giving
                        // e.g. "{1=a, 2=b}".
                        if (mi < size)
                            sb.append(", ");
                    }
                    current_group >>= 8;
                    j++;
                }


                if (step != 8) break main_loop;
            }
            if (i == mx) {
                break main_loop;
            } else {
                i++;
            }
        }
        sb.append('}');
        return sb.toString();
    }

    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LongObjectHashMap))
            return false;
        final LongObjectHashMap that = (LongObjectHashMap) o;
        // With equal sizes and distinct keys, checking every entry of this map against that one
        // covers both directions.
        if (that.size != this.size)
            return false;

        final long[] k = keys;
        final Object[] v = values;
        final long[] m = this.control;

        int mx = m.length - 2;
        // No slot groups means no entries, and the sizes already match.
        if (mx < 0) {
            return true;
        }
        int i = 0;

        mainLoop:
        while (true) {
            long current_group = m[i];
            if ((current_group & (~current_group << 7) & 0x8080808080808080L) != 0x8080808080808080L) {
                // the last group holds 7 slots
                int mask = ~((i - mx)) >>> 31;
                int step;

                step = 8 - mask;

                int j = 0;
                while (j < step) {
                    if ((current_group & 0xFFL) < 0x80) {
                        final int groupOffset = i << 3;
                        final int index = groupOffset + j;
                        final long key = k[index];
                        final Object value2 = v[index];
                        if (value2 == null) {
                            // A null value matches only if that map holds the key and maps it to
                            // null.
                            if ((that.get(key) != null || that.containsKey(key) == false)) {
                                return false;
                            }
                        } else if (value2.equals(that.get(key)) == false) {
                            return false;
                        }
                    }
                    current_group >>= 8;
                    j++;
                }


                if (step != 8) break mainLoop;
            }
            if (i == mx) {
                break mainLoop;
            } else {
                i++;
            }
        }


        return true;
    }


    public void allocate(final int i) {
        int value = 0;
        if (i > 0) {
            // Any nonzero capacity is at least 7, one group less the sentinel byte.
            value = Math.max(7, (CapacityUtil.normalizeCapacity(i)));
        }
        mask = value;

        long[] n = null;
        if (mask == 0) {
            n = CapacityUtil.EMPTY_GROUP;
        } else {
            // e.g. mask 31 gives (46 & ~7) >> 3 = 5 words: four slot groups plus the trailing
            // copy.
            n = new long[((mask + 15) & (~7)) >> 3];
            Arrays.fill(n, 0, n.length, 0x8080808080808080L);
        }
        control = n;
        // sentinel byte after the last slot
        control[mask >> 3] |= 0xFFL << ((mask & 7) << 3);

        // Subtracts the current size because the grow path in put moves existing entries in
        // afterwards without touching growthLeft.
        growthLeft = CapacityUtil.loadedCapacity(mask) - size;

        // The old keys and values are dropped, so callers must keep references to them before
        // calling, as put does.
        keys = new long[mask];
        values = new Object[mask];
    }


}
