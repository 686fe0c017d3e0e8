/*
 * Value record of a byte payload with four numeric fields, giving content-based equality, hash and
 * text.
 */
package unnamed;

import java.util.Arrays;

public final class LoggerHistoryPacket {
    public final int age;
    public final byte[] data;
    public final int lastPage;
    public final long newest;
    public final long receivedAtMillis;

    public LoggerHistoryPacket(byte[] data, int lastPage, int age, long newest, long receivedAtMillis) {
        // The array is kept as passed, so writing to it later changes equals, hashCode and
        // toString.
        this.data = data;
        this.lastPage = lastPage;
        this.age = age;
        this.newest = newest;
        this.receivedAtMillis = receivedAtMillis;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // Bytes are compared by content through Arrays.equals, so packets with separate but
            // equal arrays are equal.
            return (obj instanceof LoggerHistoryPacket) && Arrays.equals(this.data, ((LoggerHistoryPacket) obj).data) && this.lastPage == ((LoggerHistoryPacket) obj).lastPage && this.age == ((LoggerHistoryPacket) obj).age && this.newest == ((LoggerHistoryPacket) obj).newest && this.receivedAtMillis == ((LoggerHistoryPacket) obj).receivedAtMillis;
        }
        return true;
    }

    public final int hashCode() {
        // Arrays.hashCode hashes the bytes by content, so equal packets give equal hashes,
        // matching equals.
        return Long.hashCode(this.receivedAtMillis) + HashHelpers.hashLong(this.newest, FragmentEffectUtils.combineHash(this.age, FragmentEffectUtils.combineHash(this.lastPage, Arrays.hashCode(this.data) * 31, 31), 31), 31);
    }

    public final String toString() {
        return "LoggerHistoryPacket(bytes=" + Arrays.toString(this.data) + ", lastPage=" + this.lastPage + ", age=" + this.age + ", newest=" + this.newest + ", receivedAtMillis=" + this.receivedAtMillis + ")";
    }
}
