package uk.co.galnorio.thermalib;

/** a ThermaLib call that could not be carried out, such as a transport that cannot be created
 */
public class ThermaLibException extends RuntimeException {
    public ThermaLibException(String message) {
        super(message);
    }
}
