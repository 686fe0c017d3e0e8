package uk.co.galnorio.thermalib;

import java.util.List;

public interface ThermaLibAPI {
    /** Starts the device scan
     * @param transportType specifies the transport type to scan for
     * @param timeoutSeconds scan timeout in seconds
     * @return whether the scan started successfully
     */
    boolean startScanForDevices(int transportType, int timeoutSeconds);

    void setSupportedTransports(List transportTypes);

    /** Get the list of devices from ThermaLib.
     * @return the list of devices from ThermaLib
     */
    List getDeviceList();

    /**
     * Get a Device, given its {@see Device#getIdentifier} and transport type.
     * @return device object
     */
    uk.co.galnorio.thermalib.Device getDeviceWithIdentifierAndTransport(String deviceID, int transportType);

    /**
     * The returned object is the handle to pass to deregisterCallbacks. Keep it for as long as the
     * client stays registered.
     */
    Object registerCallbacks(ThermaLib.ClientCallbacks client, String string_token_to_use_for_deregister);
    void deregisterCallbacks(Object cookie_from_registerCallbacks);
}
