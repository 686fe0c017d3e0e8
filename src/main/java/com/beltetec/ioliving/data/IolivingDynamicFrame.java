/*
 * Decodes a 27-byte sensor frame. Starting at byte 1, it reads tagged fields: an ID byte followed
 * by its value bytes. It stops at the first unknown ID or once the index reaches 19. Each field it
 * recognises sets a value and a flag in supports. The battery level always comes from byte 23,
 * whatever fields are present.
 */
package com.beltetec.ioliving.data;

public class IolivingDynamicFrame {
    public double externalTemperature;
    public double internalTemperature;
    public double externalHumidity;
    public double internalHumidity;
    public int co2;
    public double voltage1;
    public double voltage2;
    public double voltage3;
    public double voltage4;
    public int capacitance;
    public int batteryLevel;

    /**
     * Flag positions: 0–4 are the external and internal temperature and humidity and co2, 5 is
     * battery, 6–9 are voltage1–voltage4, 10 is field 0x14, and 11 is capacitance.
     */
    public final boolean[] supports = new boolean[13];

    /**
     * For any length other than 27, the constructor returns at once, leaving every value at zero
     * and every flag false.
     */
    public IolivingDynamicFrame(byte[] aData) {
        if (aData.length != 27)
            return;

        byte frameType = aData[21];

        byte modelv1 = aData[22];

        // Masking gives a value from 0 to 255 instead of a negative byte.
        int batteryPercent = aData[23] & 0xFF;

        // Battery is marked supported for every 27-byte frame, whether or not field ID 7 is
        // present.
        supports[5] = true; // Battery level

        boolean foundEnd = false;
        // Byte 0 is skipped. Parsing starts at the first field ID.
        int index = 1; // jump trough data field id part
        // A field may start at index 18 at the latest, and then reads bytes 19 and 20.
        while (!foundEnd && index < 19) {
            switch (aData[index]) {
                case 0: {
                    // The high byte is not masked, so the value is signed. For example, bytes
                    // 0x00,0xFA give 250, which is 25.0, and 0xFF,0x38 give -200, which is -20.0.
                    externalTemperature = ((aData[index + 1] << 8) | (aData[index + 2] & 0xFF)) / 10.0;
                    index += 3;
                    supports[0] = true; // External temperature
                } break;
                case 1: {
                    internalTemperature = ((aData[index + 1] << 8) | (aData[index + 2] & 0xFF)) / 10.0;
                    index += 3;
                    supports[1] = true; // Internal temperature
                } break;
                case 2: {
                    externalHumidity = ((aData[index + 1] << 8) | (aData[index + 2] & 0xFF)) / 10.0;
                    index += 3;
                    supports[2] = true; // External humidity
                } break;
                case 3: {
                    internalHumidity = ((aData[index + 1] << 8) | (aData[index + 2] & 0xFF)) / 10.0;
                    index += 3;
                    supports[3] = true; // Internal humidity
                } break;
                case 4: {
                    // Both bytes are masked here, so co2 is unsigned, from 0 to 65535.
                    co2 = ((aData[index + 1] & 0xFF) << 8) | (aData[index + 2] & 0xFF);
                    index += 3;
                    supports[4] = true;
                } break;
                case 7: {
                    // This field uses only 2 bytes, the ID and one value byte. The value byte is
                    // skipped.
                    index += 2;
                    supports[5] = true;
                } break;
                case 0x0C: {
                    // The value is signed and in thousandths. For example, 0x0C,0x80 gives 3200,
                    // which is 3.2.
                    voltage1 = ((aData[index + 1] << 8) | (aData[index + 2] & 0xFF)) / 1000.0;
                    index += 3;
                    supports[6] = true;
                } break;
                case 0x13: {
                    voltage2 = ((aData[index + 1] << 8) | (aData[index + 2] & 0xFF)) / 1000.0;
                    index += 3;
                    supports[7] = true;
                } break;
                case 0x14: {
                    // The 3 bytes of field 0x14 are skipped and its flag stays false.
                    index += 3;
                    // Don't support yet
                    supports[10] = false;
                } break;
                case 0x15: {
                    // Unsigned, like co2: 0x01,0x00 gives 256.
                    capacitance = ((aData[index + 1] & 0xFF) << 8) | (aData[index + 2] & 0xFF);
                    index += 3;
                    supports[11] = true;
                } break;
                case 0x16: {
                    voltage3 = ((aData[index + 1] << 8) | (aData[index + 2] & 0xFF)) / 1000.0;
                    index += 3;
                    supports[8] = true;
                } break;
                case 0x17: {
                    voltage4 = ((aData[index + 1] << 8) | (aData[index + 2] & 0xFF)) / 1000.0;
                    index += 3;
                    supports[9] = true;
                } break;
                default: {
                    // An unrecognised ID ends parsing. Bytes after it are not read as fields.
                    foundEnd = true;
                }
            }
        }
        // store battery level
        batteryLevel = batteryPercent;

    }

    public double getVoltage1() {
        return voltage1;
    }
}
