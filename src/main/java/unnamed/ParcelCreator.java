/*
 * Rebuilds LoggerItem and ManufacturerRecord objects from a Parcel, choosing by kind; any kind
 * other than 15 is read as a LoggerItem. Values come back strictly in the order they were written,
 * so each read must match a write.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/** Parcelable creators; kind picks the class: 14 LoggerItem, 15 ManufacturerRecord. */
public final class ParcelCreator implements Parcelable.Creator {
    public final byte kind;

    public ParcelCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (kind == 15) {
            // A ManufacturerRecord is an int followed by a byte array.
            return new ManufacturerRecord(parcel.readInt(), parcel.createByteArray());
        }
        // Read in LoggerItem.writeToParcel's order.
        String address = parcel.readString();
        String deviceName = parcel.readString();
        int rssi = parcel.readInt();
        float temperature = parcel.readFloat();
        int measurementInterval = parcel.readInt();
        int timeSinceLastMeasurement = parcel.readInt();
        long lastMeasurementTimestamp = parcel.readLong();
        int batteryLevel = parcel.readInt();
        // The measurements are a count followed by that many parcelables; a count of 3 means three
        // readParcelable calls, each using ManufacturerRecord's class loader.
        int count = parcel.readInt();
        ArrayList measurements = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            measurements.add(parcel.readParcelable(ManufacturerRecord.class.getClassLoader()));
        }
        int totalPackets = parcel.readInt();
        int packetsReceived = parcel.readInt();
        boolean allPacketsReceived = parcel.readInt() != 0;
        long trackingStarted = parcel.readLong();
        long trackingStopped = parcel.readLong();
        boolean dataSend = parcel.readInt() != 0;
        long lastSeen = parcel.readLong();
        float temperatureHighLimit = parcel.readFloat();
        float temperatureLowLimit = parcel.readFloat();
        // A nullable Boolean takes one or two ints: 0 alone means null; a nonzero int is followed
        // by the value, so 1,0 gives false and 1,1 gives true.
        Boolean accepted = parcel.readInt() == 0 ? null : parcel.readInt() != 0;
        // The remaining reads sit inside the argument list, which Java evaluates left to right, so
        // they still follow the write order; the last argument is not read from the parcel and is
        // always null.
        return new LoggerItem(address, deviceName, rssi, temperature, measurementInterval, timeSinceLastMeasurement,
                lastMeasurementTimestamp, batteryLevel, measurements, totalPackets, packetsReceived, allPacketsReceived,
                trackingStarted, trackingStopped, dataSend, lastSeen, temperatureHighLimit, temperatureLowLimit, accepted,
                parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt(),
                parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readInt() != 0, parcel.readString(),
                parcel.readLong(), parcel.readInt(), parcel.readInt() != 0, parcel.readInt() != 0, null);
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 15 ? new ManufacturerRecord[size] : new LoggerItem[size];
    }
}
