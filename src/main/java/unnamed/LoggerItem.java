/*
 * Value object holding a device's state: radio rssi, temperature readings and limits, battery,
 * packet counts, tracking and packet times, and review fields such as accepted, comment and
 * person. It moves between Android components as a Parcelable. The full constructor stores each
 * argument as given and validates nothing. A second constructor and the static copy take bit
 * masks, so callers can ask for defaults or keep old values field by field. equals and hashCode
 * cover all fields, including the mutable ones, and writeToParcel fixes the order in which CREATOR
 * must read values back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class LoggerItem implements Parcelable {
    public final String address;
    public final String deviceName;
    public final int rssi;
    /**
     * Non-final, like packetsReceived, trackingStarted, trackingStopped, dataSend, accepted and
     * comment; because equals and hashCode read them, changing one while the item sits in a
     * hash-based collection makes it unfindable there.
     */
    public float temperature;
    public final int measurementInterval;
    public final int timeSinceLastMeasurement;
    public final long lastMeasurementTimestamp;
    public final int batteryLevel;
    /**
     * Raw list that must be non-null when parcelled, since writeToParcel reads its size.
     */
    public final List temperatureMeasurements;
    public final int totalPackets;
    public int packetsReceived;
    /**
     * Stored as given; nothing here derives it from packetsReceived and totalPackets.
     */
    public final boolean allPacketsReceived;
    public long trackingStarted;
    public long trackingStopped;
    public boolean dataSend;
    public final long lastSeen;
    /**
     * Defaults to 150 in the mask constructor; copy always keeps the old value.
     */
    public final float temperatureHighLimit;
    public final float temperatureLowLimit;
    /**
     * Tri-state: null, true or false; it is parcelled as a presence int followed by the value when
     * present.
     */
    public Boolean accepted;
    public String comment;
    public final String person;
    public final boolean newDevice;
    public final boolean shouldDisplay;
    public final int conversionId;
    public final long firstPacketTimeStamp;
    public final long lastPacketTimeStamp;
    /**
     * Stored as given, not computed from firstPacketTimeStamp and lastPacketTimeStamp.
     */
    public final long timeToReceiveAllPackets;
    public final boolean inactive;
    public final String deviceNickname;
    public final long lastSync;
    /**
     * Set from the measurementCount constructor parameter, separately from
     * temperatureMeasurements, and never checked against the list's size.
     */
    public final int numberOfMeasurements;
    public final boolean isFaulty;
    public final boolean isPowerSave;
    /**
     * Included in equals and hashCode but not written by writeToParcel.
     */
    public final HistoryAssembly historyAssembly;
    /**
     * Android requires a non-null static field with exactly this name to rebuild items from a
     * parcel.
     */
    public static final Parcelable.Creator<LoggerItem> CREATOR;

    /**
     * Stores every argument as given, with no checks or copies; the list and history objects are
     * shared with the caller.
     */
    public LoggerItem(String address, String deviceName, int rssi, float temperature, int measurementInterval, int timeSinceLastMeasurement, long lastMeasurementTimestamp, int batteryLevel, List temperatureMeasurements, int totalPackets, int packetsReceived, boolean allPacketsReceived, long trackingStarted, long trackingStopped, boolean dataSend, long lastSeen, float temperatureHighLimit, float temperatureLowLimit, Boolean accepted, String comment, String person, boolean newDevice, boolean shouldDisplay, int conversionId, long firstPacketTimeStamp, long lastPacketTimeStamp, long timeToReceiveAllPackets, boolean inactive, String deviceNickname, long lastSync, int measurementCount, boolean isFaulty, boolean isPowerSave, HistoryAssembly history) {
        super();
        this.address = address;
        this.deviceName = deviceName;
        this.rssi = rssi;
        this.temperature = temperature;
        this.measurementInterval = measurementInterval;
        this.timeSinceLastMeasurement = timeSinceLastMeasurement;
        this.lastMeasurementTimestamp = lastMeasurementTimestamp;
        this.batteryLevel = batteryLevel;
        this.temperatureMeasurements = temperatureMeasurements;
        this.totalPackets = totalPackets;
        this.packetsReceived = packetsReceived;
        this.allPacketsReceived = allPacketsReceived;
        this.trackingStarted = trackingStarted;
        this.trackingStopped = trackingStopped;
        this.dataSend = dataSend;
        this.lastSeen = lastSeen;
        this.temperatureHighLimit = temperatureHighLimit;
        this.temperatureLowLimit = temperatureLowLimit;
        this.accepted = accepted;
        this.comment = comment;
        this.person = person;
        this.newDevice = newDevice;
        this.shouldDisplay = shouldDisplay;
        this.conversionId = conversionId;
        this.firstPacketTimeStamp = firstPacketTimeStamp;
        this.lastPacketTimeStamp = lastPacketTimeStamp;
        this.timeToReceiveAllPackets = timeToReceiveAllPackets;
        this.inactive = inactive;
        this.deviceNickname = deviceNickname;
        this.lastSync = lastSync;
        this.numberOfMeasurements = measurementCount;
        this.isFaulty = isFaulty;
        this.isPowerSave = isPowerSave;
        this.historyAssembly = history;
    }

    // Parameters whose bit is set in the masks are replaced by their default values
    public LoggerItem(String address, String deviceName, int rssi, float temperature, int measurementInterval, int timeSinceLastMeasurement, long lastMeasurementTimestamp, int batteryLevel, ArrayList temperatureMeasurements, int totalPackets, int packetsReceived, boolean allPacketsReceived, long trackingStarted, long trackingStopped, boolean dataSend, long lastSeen, float temperatureHighLimit, float temperatureLowLimit, Boolean accepted, String comment, String person, boolean newDevice, boolean shouldDisplay, int conversionId, long firstPacketTimeStamp, long lastPacketTimeStamp, long timeToReceiveAllPackets, boolean inactive, String deviceNickname, long lastSync, int measurementCount, boolean isFaulty, boolean isPowerSave, int mask, int mask2) {
        // Bit i of mask stands for parameter i counting from 0 (rssi = 0x4, isFaulty =
        // 0x80000000), and bit 0 of mask2 stands for isPowerSave. Bits 0, 1 and 0x10000000 are
        // never checked, so address, deviceName and deviceNickname always pass through, and
        // historyAssembly is always null. Defaults: temperature -128, batteryLevel 100, dataSend
        // true, limits 150 and -35, empty comment and person, null accepted, a new empty list, and
        // zero or false elsewhere. Example: mask 0x88 yields temperature -128 and battery 100
        // while the other arguments are kept.
        this(address, deviceName, (mask & 4) != 0 ? 0 : rssi, (mask & 8) != 0 ? -128.0F : temperature,
                (mask & 0x10) != 0 ? 0 : measurementInterval, (mask & 0x20) != 0 ? 0 : timeSinceLastMeasurement,
                (mask & 0x40) != 0 ? 0L : lastMeasurementTimestamp, (mask & 0x80) != 0 ? 100 : batteryLevel,
                (mask & 0x100) != 0 ? new ArrayList() : temperatureMeasurements, (mask & 0x200) != 0 ? 0 : totalPackets,
                (mask & 0x400) != 0 ? 0 : packetsReceived, (mask & 0x800) != 0 ? false : allPacketsReceived,
                (mask & 0x1000) != 0 ? 0L : trackingStarted, (mask & 0x2000) != 0 ? 0L : trackingStopped,
                (mask & 0x4000) != 0 ? true : dataSend, (mask & 0x8000) != 0 ? 0L : lastSeen,
                (mask & 0x10000) != 0 ? 150.0F : temperatureHighLimit, (mask & 0x20000) != 0 ? -35.0F : temperatureLowLimit,
                (mask & 0x40000) != 0 ? null : accepted, (mask & 0x80000) != 0 ? "" : comment,
                (mask & 0x100000) != 0 ? "" : person, (mask & 0x200000) != 0 ? false : newDevice,
                (mask & 0x400000) != 0 ? false : shouldDisplay, (mask & 0x800000) != 0 ? 0 : conversionId,
                (mask & 0x1000000) != 0 ? 0L : firstPacketTimeStamp, (mask & 0x2000000) != 0 ? 0L : lastPacketTimeStamp,
                (mask & 0x4000000) != 0 ? 0L : timeToReceiveAllPackets, (mask & 0x8000000) != 0 ? false : inactive,
                deviceNickname, (mask & 0x20000000) != 0 ? 0L : lastSync, (mask & 0x40000000) != 0 ? 0 : measurementCount,
                (mask & 0x80000000) != 0 ? false : isFaulty, (mask2 & 1) != 0 ? false : isPowerSave, null);
    }

    // Fields whose bit is set in the masks keep the values of old
    public static LoggerItem copy(LoggerItem old, int rssi, float temperature, int measurementInterval, int timeSinceLastMeasurement, long lastMeasurementTimestamp, int batteryLevel, ArrayList temperatureMeasurements, int totalPackets, int packetsReceived, boolean allPacketsReceived, long trackingStarted, long trackingStopped, long lastSeen, boolean shouldDisplay, int conversionId, long firstPacketTimeStamp, long lastPacketTimeStamp, boolean isFaulty, boolean isPowerSave, HistoryAssembly historyAssembly, int mask, int mask2) {
        // address and deviceName are always copied from old, as are dataSend, both limits,
        // accepted, comment, person, timeToReceiveAllPackets, deviceNickname, lastSync and
        // numberOfMeasurements, none of which has a parameter here.
        String address = old.address;
        String deviceName = old.deviceName;
        // Mask bits follow the same layout as the defaults constructor: a set bit keeps old's
        // value and a clear bit uses the argument. Example: mask = 4 | 1024 keeps old rssi and
        // packetsReceived and takes every other argument.
        if ((mask & 4) != 0) {
            rssi = old.rssi;
        }

        // A kept field still needs an argument in the call; its value is simply ignored.
        if ((mask & 8) != 0) {
            temperature = old.temperature;
        }

        if ((mask & 16) != 0) {
            measurementInterval = old.measurementInterval;
        }

        if ((mask & 32) != 0) {
            timeSinceLastMeasurement = old.timeSinceLastMeasurement;
        }

        if ((mask & 64) != 0) {
            lastMeasurementTimestamp = old.lastMeasurementTimestamp;
        }

        if ((mask & 128) != 0) {
            batteryLevel = old.batteryLevel;
        }

        List measurements;
        // With bit 256 set, the new item shares old's list object rather than a copy, so later
        // changes to the list show through both items.
        if ((mask & 256) != 0) {
            measurements = old.temperatureMeasurements;
        } else {
            measurements = temperatureMeasurements;
        }

        if ((mask & 512) != 0) {
            totalPackets = old.totalPackets;
        }

        if ((mask & 1024) != 0) {
            packetsReceived = old.packetsReceived;
        }

        if ((mask & 2048) != 0) {
            allPacketsReceived = old.allPacketsReceived;
        }

        if ((mask & 4096) != 0) {
            trackingStarted = old.trackingStarted;
        }

        if ((mask & 8192) != 0) {
            trackingStopped = old.trackingStopped;
        }

        boolean dataSend = old.dataSend;
        if ((mask & 32768) != 0) {
            lastSeen = old.lastSeen;
        }

        float temperatureHighLimit = old.temperatureHighLimit;
        float temperatureLowLimit = old.temperatureLowLimit;
        Boolean accepted = old.accepted;
        String comment = old.comment;
        String person = old.person;
        // newDevice has no parameter: with bit 0x200000 clear it becomes true, not old's value.
        boolean newDevice = true;
        if ((mask & 2097152) != 0) {
            newDevice = old.newDevice;
        }

        if ((mask & 4194304) != 0) {
            shouldDisplay = old.shouldDisplay;
        }

        if ((mask & 8388608) != 0) {
            conversionId = old.conversionId;
        }

        if ((mask & 16777216) != 0) {
            firstPacketTimeStamp = old.firstPacketTimeStamp;
        }

        if ((mask & 33554432) != 0) {
            lastPacketTimeStamp = old.lastPacketTimeStamp;
        }

        long timeToReceiveAllPackets = old.timeToReceiveAllPackets;
        // inactive likewise becomes false unless bit 0x8000000 keeps old's value.
        boolean inactive = false;
        if ((mask & 134217728) != 0) {
            inactive = old.inactive;
        }

        String deviceNickname = old.deviceNickname;
        long lastSync = old.lastSync;
        int numberOfMeasurements = old.numberOfMeasurements;
        // Integer.MIN_VALUE is bit 31, the isFaulty bit.
        if ((mask & Integer.MIN_VALUE) != 0) {
            isFaulty = old.isFaulty;
        }

        if ((mask2 & 1) != 0) {
            isPowerSave = old.isPowerSave;
        }

        // mask2 bit 1 keeps old's historyAssembly, a field the defaults constructor has no bit
        // for.
        if ((mask2 & 2) != 0) {
            historyAssembly = old.historyAssembly;
        }

        // old is never changed; a new item is returned.
        return new LoggerItem(address, deviceName, rssi, temperature, measurementInterval, timeSinceLastMeasurement, lastMeasurementTimestamp, batteryLevel, measurements, totalPackets, packetsReceived, allPacketsReceived, trackingStarted, trackingStopped, dataSend, lastSeen, temperatureHighLimit, temperatureLowLimit, accepted, comment, person, newDevice, shouldDisplay, conversionId, firstPacketTimeStamp, lastPacketTimeStamp, timeToReceiveAllPackets, inactive, deviceNickname, lastSync, numberOfMeasurements, isFaulty, isPowerSave, historyAssembly);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares every field in declaration order and stops at the first difference. References
        // go through Intrinsics.areEqual, which is null-safe, and floats through Float.compare, so
        // NaN equals NaN while 0.0f and -0.0f differ.
        if (this == obj) {
            return true;
        }
        // instanceof rejects null and other types; because the class is final, no subclass can
        // break symmetry.
        if (!(obj instanceof LoggerItem)) {
            return false;
        }
        LoggerItem other = (LoggerItem) obj;
        if (!Intrinsics.areEqual(address, other.address)) {
            return false;
        }
        if (!Intrinsics.areEqual(deviceName, other.deviceName)) {
            return false;
        }
        if (this.rssi != other.rssi) {
            return false;
        }
        if (Float.compare(this.temperature, other.temperature) != 0) {
            return false;
        }
        if (this.measurementInterval != other.measurementInterval) {
            return false;
        }
        if (this.timeSinceLastMeasurement != other.timeSinceLastMeasurement) {
            return false;
        }
        if (this.lastMeasurementTimestamp != other.lastMeasurementTimestamp) {
            return false;
        }
        if (this.batteryLevel != other.batteryLevel) {
            return false;
        }
        // The lists are compared by the list's own equals.
        if (!Intrinsics.areEqual(this.temperatureMeasurements, other.temperatureMeasurements)) {
            return false;
        }
        if (this.totalPackets != other.totalPackets) {
            return false;
        }
        if (this.packetsReceived != other.packetsReceived) {
            return false;
        }
        if (this.allPacketsReceived != other.allPacketsReceived) {
            return false;
        }
        if (this.trackingStarted != other.trackingStarted) {
            return false;
        }
        if (this.trackingStopped != other.trackingStopped) {
            return false;
        }
        if (this.dataSend != other.dataSend) {
            return false;
        }
        if (this.lastSeen != other.lastSeen) {
            return false;
        }
        if (Float.compare(this.temperatureHighLimit, other.temperatureHighLimit) != 0) {
            return false;
        }
        if (Float.compare(this.temperatureLowLimit, other.temperatureLowLimit) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accepted, other.accepted)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.comment, other.comment)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.person, other.person)) {
            return false;
        }
        if (this.newDevice != other.newDevice) {
            return false;
        }
        if (this.shouldDisplay != other.shouldDisplay) {
            return false;
        }
        if (this.conversionId != other.conversionId) {
            return false;
        }
        if (this.firstPacketTimeStamp != other.firstPacketTimeStamp) {
            return false;
        }
        if (this.lastPacketTimeStamp != other.lastPacketTimeStamp) {
            return false;
        }
        if (this.timeToReceiveAllPackets != other.timeToReceiveAllPackets) {
            return false;
        }
        if (this.inactive != other.inactive) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceNickname, other.deviceNickname)) {
            return false;
        }
        if (this.lastSync != other.lastSync) {
            return false;
        }
        if (this.numberOfMeasurements != other.numberOfMeasurements) {
            return false;
        }
        if (this.isFaulty != other.isFaulty) {
            return false;
        }
        if (this.isPowerSave != other.isPowerSave) {
            return false;
        }
        if (!Intrinsics.areEqual(this.historyAssembly, other.historyAssembly)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Builds the hash field by field, in the same order as equals, seeding with
        // address.hashCode() * 31; address is dereferenced directly, so it must be non-null here.
        // The helpers take the running hash in different argument positions: the value comes first
        // for hashInt, hashLong and combineFloat, and the hash comes first for combineObject and
        // combineBoolean. Copy the pattern of a matching field when adding one.
        int hash = HashHelpers.combineObject(address.hashCode() * 31, deviceName, 31);
        hash = HashHelpers.hashInt(this.rssi, hash, 31);
        hash = HashHelpers.combineFloat(this.temperature, hash, 31);
        hash = HashHelpers.hashInt(this.measurementInterval, hash, 31);
        hash = HashHelpers.hashInt(this.timeSinceLastMeasurement, hash, 31);
        hash = HashHelpers.hashLong(this.lastMeasurementTimestamp, hash, 31);
        hash = HashHelpers.hashInt(this.batteryLevel, hash, 31);
        hash = HashHelpers.combineObject(hash, this.temperatureMeasurements, 31);
        hash = HashHelpers.hashInt(this.totalPackets, hash, 31);
        hash = HashHelpers.hashInt(this.packetsReceived, hash, 31);
        hash = HashHelpers.combineBoolean(hash, 31, this.allPacketsReceived);
        hash = HashHelpers.hashLong(this.trackingStarted, hash, 31);
        hash = HashHelpers.hashLong(this.trackingStopped, hash, 31);
        hash = HashHelpers.combineBoolean(hash, 31, this.dataSend);
        hash = HashHelpers.hashLong(this.lastSeen, hash, 31);
        hash = HashHelpers.combineFloat(this.temperatureHighLimit, hash, 31);
        hash = HashHelpers.combineFloat(this.temperatureLowLimit, hash, 31);
        Boolean accepted = this.accepted;
        // accepted is mixed in inline: null contributes 0 before the multiply by 31.
        hash = (hash + (accepted == null ? 0 : accepted.hashCode())) * 31;
        hash = HashHelpers.combineObject(hash, this.comment, 31);
        hash = HashHelpers.combineObject(hash, this.person, 31);
        hash = HashHelpers.combineBoolean(hash, 31, this.newDevice);
        hash = HashHelpers.combineBoolean(hash, 31, this.shouldDisplay);
        hash = HashHelpers.hashInt(this.conversionId, hash, 31);
        hash = HashHelpers.hashLong(this.firstPacketTimeStamp, hash, 31);
        hash = HashHelpers.hashLong(this.lastPacketTimeStamp, hash, 31);
        hash = HashHelpers.hashLong(this.timeToReceiveAllPackets, hash, 31);
        hash = HashHelpers.combineBoolean(hash, 31, this.inactive);
        hash = HashHelpers.combineObject(hash, this.deviceNickname, 31);
        hash = HashHelpers.hashLong(this.lastSync, hash, 31);
        hash = HashHelpers.hashInt(this.numberOfMeasurements, hash, 31);
        hash = HashHelpers.combineBoolean(hash, 31, this.isFaulty);
        hash = HashHelpers.combineBoolean(hash, 31, this.isPowerSave);
        // The last field is added without a further multiply by 31.
        return hash + (historyAssembly != null ? historyAssembly.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Lists every field as name=value; the list and the history use their own toString.
        return "LoggerItem(address=" + this.address + ", deviceName=" + this.deviceName + ", rssi=" + this.rssi + ", temperature=" + this.temperature + ", measurementInterval=" + this.measurementInterval + ", timeSinceLastMeasurement=" + this.timeSinceLastMeasurement + ", lastMeasurementTimestamp=" + this.lastMeasurementTimestamp + ", batteryLevel=" + this.batteryLevel + ", temperatureMeasurements=" + this.temperatureMeasurements + ", totalPackets=" + this.totalPackets + ", packetsReceived=" + this.packetsReceived + ", allPacketsReceived=" + this.allPacketsReceived + ", trackingStarted=" + this.trackingStarted + ", trackingStopped=" + this.trackingStopped + ", dataSend=" + this.dataSend + ", lastSeen=" + this.lastSeen + ", temperatureHighLimit=" + this.temperatureHighLimit + ", temperatureLowLimit=" + this.temperatureLowLimit + ", accepted=" + this.accepted + ", comment=" + this.comment + ", person=" + this.person + ", newDevice=" + this.newDevice + ", shouldDisplay=" + this.shouldDisplay + ", conversionId=" + this.conversionId + ", firstPacketTimeStamp=" + this.firstPacketTimeStamp + ", lastPacketTimeStamp=" + this.lastPacketTimeStamp + ", timeToReceiveAllPackets=" + this.timeToReceiveAllPackets + ", inactive=" + this.inactive + ", deviceNickname=" + this.deviceNickname + ", lastSync=" + this.lastSync + ", numberOfMeasurements=" + this.numberOfMeasurements + ", isFaulty=" + this.isFaulty + ", isPowerSave=" + this.isPowerSave + ", historyAssembly=" + this.historyAssembly + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Write order is the parcel format: CREATOR must read the same types in the same order,
        // and inserting, removing or reordering a write shifts every later value.
        parcel.writeString(this.address);
        parcel.writeString(this.deviceName);
        parcel.writeInt(this.rssi);
        parcel.writeFloat(this.temperature);
        parcel.writeInt(this.measurementInterval);
        parcel.writeInt(this.timeSinceLastMeasurement);
        parcel.writeLong(this.lastMeasurementTimestamp);
        parcel.writeInt(this.batteryLevel);
        List measurements = this.temperatureMeasurements;

        // The size goes first, then each element via writeParcelable, so the reader knows how many
        // to read; an empty list writes only 0.
        parcel.writeInt(measurements.size());
        Iterator iterator = measurements.iterator();

        while (iterator.hasNext()) {
            // Each element is cast to Parcelable; a non-Parcelable element throws
            // ClassCastException midway, leaving the parcel partly written.
            parcel.writeParcelable((Parcelable) iterator.next(), flags);
        }

        parcel.writeInt(this.totalPackets);
        parcel.writeInt(this.packetsReceived);
        // Booleans go out as int 1 or 0.
        parcel.writeInt(this.allPacketsReceived ? 1 : 0);
        parcel.writeLong(this.trackingStarted);
        parcel.writeLong(this.trackingStopped);
        parcel.writeInt(this.dataSend ? 1 : 0);
        parcel.writeLong(this.lastSeen);
        parcel.writeFloat(this.temperatureHighLimit);
        parcel.writeFloat(this.temperatureLowLimit);
        Boolean accepted = this.accepted;
        int acceptedValue;
        // Nullable Boolean encoding: null writes just 0, and a value writes 1 followed by 1 for
        // true or 0 for false. Example: Boolean.FALSE writes 1, 0.
        if (accepted == null) {
            acceptedValue = 0;
        } else {
            parcel.writeInt(1);
            acceptedValue = accepted ? 1 : 0;
        }
        parcel.writeInt(acceptedValue);

        // writeString accepts null, so comment, person and deviceNickname may be null in the
        // parcel.
        parcel.writeString(this.comment);
        parcel.writeString(this.person);
        parcel.writeInt(this.newDevice ? 1 : 0);
        parcel.writeInt(this.shouldDisplay ? 1 : 0);
        parcel.writeInt(this.conversionId);
        parcel.writeLong(this.firstPacketTimeStamp);
        parcel.writeLong(this.lastPacketTimeStamp);
        parcel.writeLong(this.timeToReceiveAllPackets);
        parcel.writeInt(this.inactive ? 1 : 0);
        parcel.writeString(this.deviceNickname);
        parcel.writeLong(this.lastSync);
        parcel.writeInt(this.numberOfMeasurements);
        parcel.writeInt(this.isFaulty ? 1 : 0);
        // isPowerSave is the last value written; historyAssembly has no slot in the parcel.
        parcel.writeInt(this.isPowerSave ? 1 : 0);
    }

    static {
        // Created once when the class loads and shared by every read.
        CREATOR = new ParcelCreator((byte) 14);
    }
}
