package com.beltetec.ioliving.data;

/**
 * The manufacturer specific bytes of one advertisement. The first byte is the frame id (4 for an
 * instant frame, 9 for a dynamic frame), read as a signed byte.
 */
public class ManufacturerSpecificData {
    public final int manufacturerId;
    public final byte[] data;

    public ManufacturerSpecificData(int manufacturerId, byte[] data) {
        this.manufacturerId = manufacturerId;
        this.data = data;
    }

    public ManufacturerSpecificData(byte[] data) {
        this(0x019e, data);
    }

    public byte[] getData() {
        return data;
    }

    public boolean isEmpty() {
        return data == null || data.length == 0;
    }

    /**
     * -1 when there are no bytes.
     */
    public int getFrameId() {
        return isEmpty() ? -1 : data[0];
    }
}
