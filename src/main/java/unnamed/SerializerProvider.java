/*
 * Returns the shared SerializerObject singleton on every call.
 */
package unnamed;

public final class SerializerProvider {
    public final SerialValue serializer() {
        return SerializerObject.INSTANCE;
    }
}
