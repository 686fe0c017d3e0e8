/*
 * Describes one input of a device: its reading, its index and the Device that owns it. Nested
 * enums classify the input. Each Type carries a label, a measurement Range and a GenericType. Each
 * GenericType carries a Device.Unit, so Type.genericType.unit gives the unit for a kind of input.
 */
package uk.co.galnorio.thermalib;

public interface Sensor {
    /** generic kind of a sensor input, with its measurement unit
     */
    enum GenericType {
        UNKNOWN     (Device.Unit.UNKNOWN),
        TEMPERATURE (Device.Unit.CELSIUS),
        HUMIDITY    (Device.Unit.RELATIVEHUMIDITY),
        ACIDITY     (Device.Unit.PH);

        GenericType(Device.Unit unit) {
            this.unit = unit;
        }
        /**
         * This field is public and not final, so reassigning it changes the unit for every user of
         * that constant.
         */
        public Device.Unit unit;
    }

    /** Sensor input types, with their measurement range
     */
    enum Type {

        /**
         * Each pair of limits goes into a new Range, and integer literals widen to float; for
         * example, K_THERMOCOUPLE gets low -200.0f and high 1372.0f.
         */
        INPUT_TYPE_UNKNOWN                      ("(Unknown type)", -273.0f, 500.0f, GenericType.UNKNOWN),
        INPUT_TYPE_K_THERMOCOUPLE               ("Detachable type-K Thermocouple", -200, 1372, GenericType.TEMPERATURE),
        INPUT_TYPE_K_THERMOCOUPLE_FIXED         ("Fixed type-K Thermocouple", -50, 300, GenericType.TEMPERATURE),
        INPUT_TYPE_INFRARED_TYPE_1              ("Infrared (Type 1)", -50, 350, GenericType.TEMPERATURE),
        INPUT_TYPE_SIMULATED                    ("Simulated", -200, 1372, GenericType.TEMPERATURE),
        INPUT_TYPE_INTERNAL_THERMISTOR          ("Internal Thermistor", 0, 50, GenericType.TEMPERATURE),
        INPUT_TYPE_EXTERNAL_THERMISTOR          ("External Thermistor", -40, 125, GenericType.TEMPERATURE),
        INPUT_TYPE_T_THERMOCOUPLE               ("T Thermocouple", -100, 400, GenericType.TEMPERATURE),
        INPUT_TYPE_HUMIDITY_TEMPERATURE         ("Humidity Temperature", -20, 85, GenericType.TEMPERATURE),
        INPUT_TYPE_HUMIDITY                     ("Humidity", 0, 100, GenericType.HUMIDITY),
        /**
         * This constant has the same description as INPUT_TYPE_EXTERNAL_THERMISTOR, so toString
         * cannot tell the two apart; compare the constants instead.
         */
        INPUT_TYPE_EXTERNAL_THERMISTOR_CONNECTOR("External Thermistor", -40, 125, GenericType.TEMPERATURE),
        INPUT_TYPE_DISHTEMP_BLUE                ("DishTemp Blue", 0, 90, GenericType.TEMPERATURE),
        ;

        Type(String desc, float min, float max, GenericType gt) {
            this.description = desc;
            // Each constant builds one Range here and keeps it, and getRange returns that same
            // object.
            this.range = new Range(min, max);
            this.genericType = gt;
        }

        public Range getRange() {
            return range;
        }

        public String description;
        public Range range;
        public GenericType genericType;

        public String toString() { return this.description; };
    }

    /**
     * A plain holder that stores the lower and upper limits exactly as given; both fields are
     * public and can be changed.
     */
    class Range {
        public Range(float min, float max) {
            low = min;
            high = max;
        }

        public float low;
        public float high;
    }

    /** the device that this sensor is a part of
     * @return Device Object
     */
    public Device getDevice();

    /** the reading of the sensor
     * @return reading
     */
    public float getReading();

    /** index of the sensor (0 to n).
     * @return index
     */
    public int getIndex();
}
