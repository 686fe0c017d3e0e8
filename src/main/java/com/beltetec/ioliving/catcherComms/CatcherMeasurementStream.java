/*
 * Joins a list of byte arrays into one ByteBuffer, leaving its position after the last byte
 * written.
 */
package com.beltetec.ioliving.catcherComms;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public class CatcherMeasurementStream {
    public final ByteBuffer data;

    public CatcherMeasurementStream(ArrayList measurementStreamRawData) {
        int bufferDataCount = measurementStreamRawData.size();
        // The capacity allows 20 bytes per entry. Three entries, for example, give a 60-byte
        // buffer.
        data = ByteBuffer.allocate(bufferDataCount * 20);

        for (int i=0; i< bufferDataCount; i++) {
            data.put((byte[]) measurementStreamRawData.get(i));
        }
    }

    public ByteBuffer getData(){ return data;}


}
