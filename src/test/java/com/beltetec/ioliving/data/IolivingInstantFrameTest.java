/*
 * Builds raw frames by hand and checks what the IolivingInstantFrame constructor decodes from
 * them: the current temperature, the first history entry and the battery, and the empty result for
 * a frame of another size.
 */
package com.beltetec.ioliving.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** A catcher's instant frame: 27 bytes, readings in little-endian signed tenths, an unsigned battery. */
public class IolivingInstantFrameTest {

    @Test
    public void readingsBelowZeroAndBatteriesAbove127ReadAsSent() {
        byte[] frame = new byte[27];
        frame[0] = 4;
        // Bytes 2 and 3 are F1 FF; read little-endian that is 0xFFF1, signed -15, so -1.5 °C.
        frame[2] = (byte) 0xF1; // -1.5 °C now
        frame[3] = (byte) 0xFF;
        // Bytes 4 and 5 are EA 00, which gives 234 tenths, or 23.4 °C.
        frame[4] = (byte) 0xEA; // 23.4 °C before
        // Cast to byte, 200 becomes -56, so reading 200 back shows the battery byte is taken as
        // unsigned.
        frame[23] = (byte) 200;

        IolivingInstantFrame parsed = new IolivingInstantFrame(frame);
        assertEquals(-1.5, parsed.currentTemperature, 0);
        assertEquals(23.4, parsed.temperatureHistory[0], 0);
        assertEquals(200, parsed.batteryLevel, 0);
    }

    @Test
    public void aFrameOfAnotherLengthGivesNoReadings() {
        // With twenty bytes instead of 27, the history stays null and the current reading keeps
        // its default of 0.
        IolivingInstantFrame parsed = new IolivingInstantFrame(new byte[20]);
        assertNull(parsed.temperatureHistory);
        assertEquals(0, parsed.currentTemperature, 0);
    }
}
