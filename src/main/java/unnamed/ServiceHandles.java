/*
 * Immutable holder that passes a ServiceHandle, a Camera and an AuthToken around together as one
 * value.
 */
package unnamed;

public final class ServiceHandles {
    public final ServiceHandle primary;
    public final Camera secondary;
    public final AuthToken config;

    public ServiceHandles(ServiceHandle primary, Camera secondary, AuthToken config) {
        this.primary = primary;
        this.secondary = secondary;
        this.config = config;
    }
}
