/*
 * Combines three roles: an error listener that logs failed feature-availability checks, a
 * ValueProvider that reads one configuration flag chosen by type, and a static UTF-8 validator
 * that can resume from a partial state. The four shared instances differ only in type: types 0, 1
 * and 2 return Boolean flags from different sources, and LONG_CHECKER returns a Long.
 * findInvalidUtf8Index first finishes any sequence left open by nextState, then skips ASCII, then
 * checks each multi-byte sequence up to endIndex.
 */
package unnamed;

import android.util.Log;

import java.util.List;

public final class OptionalModuleChecker implements ValueProvider, ErrorListener {
    public final byte type;

    public OptionalModuleChecker(byte type) {
        this.type = type;
    }

    public static final OptionalModuleChecker DEFAULT_CHECKER =
            new OptionalModuleChecker((byte) 0);
    public static final OptionalModuleChecker KEYBOARD_CHECKER =
            new OptionalModuleChecker((byte) 1);
    public static final OptionalModuleChecker BIOMETRIC_CHECKER =
            new OptionalModuleChecker((byte) 2);
    public static final OptionalModuleChecker LONG_CHECKER =
            new OptionalModuleChecker((byte) 3);

    // Continues UTF-8 validation from a partial state: 0 when complete,
    // -1 when malformed, otherwise the state of an unfinished sequence.
    public static int findInvalidUtf8Index(int nextState,
                                     int index, int endIndex,
                                     byte[] bytes) {
        byte byte0;
        // A non-zero state keeps the pending lead byte in its low 8 bits, with any later bytes
        // already seen XOR-folded above it. That is why byte1 is recovered with a complement. A
        // recovered 0 means the byte was not seen yet and must be read from the array.
        if (nextState != 0) {
            if (index >= endIndex) {
                return nextState;
            }
            byte0 = (byte) nextState;
            // Lead bytes below -32 (0xC0–0xDF) start two-byte sequences. Leads below -62 (0xC0,
            // 0xC1) would be overlong and are rejected, and the continuation byte must be at most
            // -65 (0xBF).
            if (byte0 < -32) {
                if (byte0 < -62) {
                    return -1;
                }

                if (bytes[index++] > -65) {
                    return -1;
                }
            } else {
                int d = ~(nextState >> 8);
                byte byte1;

                if (byte0 < -16) {
                    byte1 = (byte) d;

                    if (byte1 == 0) {
                        byte1 = bytes[index++];
                        if (index >= endIndex) {
                            return Utf8Helper.malformed(byte0, byte1);
                        }
                    }

                    // For three-byte leads the second byte must be a continuation byte. After 0xE0
                    // it must be at least 0xA0, which excludes overlong forms. After 0xED it must
                    // be below 0xA0, which excludes surrogates.
                    if ((byte1 > -65) ||
                            (byte0 == -32 && byte1 < -96) || (byte0 == -19 && byte1 >= -96)) {
                        return -1;
                    }

                    if (bytes[index++] > -65) {
                        return -1;
                    }
                } else {
                    byte1 = (byte) d;
                    int nextShiftedState = 0;
                    byte byte2;

                    if (byte1 == 0) {
                        byte1 = bytes[index++];
                        if (index >= endIndex) {
                            return Utf8Helper.malformed(byte0, byte1);
                        }
                    } else {
                        // When a third byte was stored, shifting by 16 recovers it directly; 0
                        // means it must still be read from the array.
                        nextShiftedState = nextState >> 16;
                    }

                    if (nextShiftedState == 0) {
                        byte2 = bytes[index++];
                        if (index >= endIndex) {
                            OptionalModuleChecker checker = Utf8Helper.CHECKER;
                            // If the input ends after three bytes of a four-byte sequence and they
                            // are plausible so far, all three are packed into the returned state
                            // for the next call.
                            if (byte0 <= -12 && byte1 <= -65 && byte2 <= -65) {
                                return byte1 << 8 ^ byte0 ^ byte2 << 16;
                            }
                            return -1;
                        }
                        nextShiftedState = byte2;
                    }

                    if (byte1 > -65) {
                        return -1;
                    }

                    // For four-byte leads this expression is zero only when the lead and second
                    // byte give a code point from U+10000 to U+10FFFF, which rejects overlong and
                    // out-of-range sequences; the third byte must also be a continuation byte.
                    if (((byte0 << 28) + (byte1 + 112)) >> 30 != 0 ||
                            nextShiftedState > -65) {
                        return -1;
                    }

                    if (bytes[index++] > -65) {
                        return -1;
                    }
                }
            }
        }

        // Non-negative bytes are ASCII and are skipped in a tight loop before the per-sequence
        // checks.
        while (index < endIndex && bytes[index] >= 0) {
            index++;
        }

        if (index < endIndex) {
            while (index < endIndex) {
                int i = index + 1;

                byte0 = bytes[index];

                if (byte0 >= 0) {
                    index = i;
                } else if (byte0 < -32) {
                    if (i >= endIndex) {
                        // A two-byte lead in the last position is returned as the state, so the
                        // next call can finish the sequence.
                        return byte0;
                    } else if ((byte0 < -62) || bytes[i] > -65) {
                        return -1;
                    } else {
                        index += 2;
                    }
                } else if (byte0 < -16) {
                    if (i >= endIndex - 1) {
                        // Too few bytes remain for the sequence, so malformedTail builds the
                        // returned value from the remaining bytes.
                        return Utf8Helper.malformedTail(bytes, i, endIndex);
                    } else {
                        int k = index + 2;

                        byte byte1 = bytes[i];

                        if ((byte1 > -65) ||
                                (byte0 == -32 && byte1 < -96) || (byte0 == -19 && byte1 >= -96)) {
                            return -1;
                        } else if (bytes[k] > -65) {
                            return -1;
                        } else {
                            index += 3;
                        }
                    }
                } else if (i >= endIndex - 2) {
                    return Utf8Helper.malformedTail(bytes, i, endIndex);
                } else {
                    int k = index + 2;

                    byte byte1 = bytes[i];

                    if (byte1 <= -65 && ((byte0 << 28) + (byte1 + 112)) >> 30 == 0) {
                        int m = index + 3;
                        if (bytes[k] > -65) {
                            return -1;
                        }
                        if (bytes[m] > -65) {
                            return -1;
                        }
                        index += 4;
                    } else {
                        return -1;
                    }
                }
            }
        }

        // Every sequence, including any resumed one, finished within endIndex.
        return 0;
    }

    @Override
    public void onError(Exception cause) {
        // Logs at error level under the tag OptionalModuleUtils, with the stack trace of cause.
        Log.e("OptionalModuleUtils", "Failed to check feature availability", cause);
    }

    @Override
    public Object getValue() {
        Object instance;

        // Each case touches the flag list, and cases 0, 2 and others also touch a cache, before
        // reading one flag. A null flag value then fails its getClass check with a
        // NullPointerException.
        switch (this.type) {
            case 0: {
                List flags = FeatureFlags.FLAGS;

                ConfigLoader.CACHE.get();
                Boolean bool = (Boolean) FlagConstants.BOOLEAN_FLAG.value();
                bool.getClass();
                instance = bool;
                break;
            }
            case 1: {
                List flags = FeatureFlags.FLAGS;

                FlagWrapper wrapper = (FlagWrapper) FlagHolder.INSTANCE.holder.holder;

                Boolean bool1 = (Boolean) FlagWrapper.FLAG.value();
                bool1.getClass();
                instance = bool1;
                break;
            }
            case 2: {
                List flags = FeatureFlags.FLAGS;

                TriggerInit.CACHE.get();
                Boolean bool2 = (Boolean) TriggerFlags.ENABLED.value();
                bool2.getClass();
                instance = bool2;
                break;
            }
            default: {
                List flags = FeatureFlags.FLAGS;

                ConfigLoader.CACHE.get();
                Long long_f = (Long) FlagConstants.LONG_FLAG.value();
                long_f.getClass();
                instance = long_f;
                break;
            }
        }
        return instance;
    }
}
