/*
 * Enumerates the known device models, each with a display name, a transport type code and a model
 * code; toString returns the display name.
 */
package uk.co.galnorio.thermalib;

/** available device types, with their transport type code and model code
 */
public enum DeviceType {
    /**
     * The transport and model pair is not unique: BT_ONE and TEMPTEST_BLUE share 1 and 73, WIFI_Q
     * and WIFI_TD share 2 and 506, and UNKNOWN and SIMULATED both use model 0.
     */
    UNKNOWN         ("Unknown",             255,    0   ),
    // BlueTherm One
    BT_ONE          ("BlueTherm\u00AE One", 1,    73  ),
    Q_BLUE          ("ThermaQ\u00AE Blue", 1,    105  ),
    PEN_BLUE        ("Thermapen\u00AE Blue",1,    65  ),
    WIFI_Q          ("ThermaQ\u00AE WiFi",  2,     506  ),
    WIFI_TD         ("ThermaData\u00AE WiFi",2,    506  ),
    RT_BLUE         ("RayTemp Blue",1,    77  ),
    TEMPTEST_BLUE   ("TempTest Blue",1,    73  ),
    DISHTEMP_BLUE   ("DishTemp Blue",1,    136  ),
    // used for testing
    SIMULATED       ("Simulated",           128,    0   );

    public final String displayName;
    public final int transportType;
    public final int modelCode;

    DeviceType(String displayName, int transportType, int model) {
        this.displayName = displayName;
        this.transportType = transportType;
        this.modelCode = model;
    }
    public String toString() { return displayName; };
}
