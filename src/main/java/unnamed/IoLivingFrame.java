/*
 * Decodes a 27-byte frame into one temperature, eight probe temperatures and a mode byte; any
 * other length raises an error.
 */
package unnamed;

public final class IoLivingFrame {
    public final double temperature;
    public final double[] probeTemperatures;
    public final double mode;

    public IoLivingFrame(byte[] raw) {
        raw.getClass();
        if (raw.length == 27) {
            // Signed 16-bit little-endian value divided by 10: bytes 0xE8 0x03 give 1000, which is
            // 100.0. The high byte is not masked, so 0xF6 0xFF gives -1.0.
            temperature = (((raw[3] << 8) | (raw[2] & 0xff)) / 10d);
            probeTemperatures = new double[8];
            for (int i = 0; i < 8; i++) {
                // Probe i uses bytes 4+2i and 5+2i, which covers bytes 4 through 19.
                probeTemperatures[i] = (((raw[5 + i * 2] << 8) | (raw[4 + i * 2] & 0xff)) / 10d);
            }
            byte finished = raw[20];
            byte progress = raw[21];
            byte timehi = raw[22];
            mode = (raw[23] & 0xff);
        } else {
            Errors.illegalArgument(StringConcat.of(raw.length, "Invalid IoLiving frame length: "));
            throw null;
        }
    }
}
