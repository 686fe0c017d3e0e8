/*
 * Supplier whose shared instance wraps a mapper created in the constructor. Each get returns
 * whatever mapper the holder currently has.
 */
package unnamed;

public final class JsonMapperProvider implements ValueSupplier {
    public final ValueHolder mapperProvider;
    public static final JsonMapperProvider INSTANCE = new JsonMapperProvider();

    public JsonMapperProvider() {
        ValueHolder mapperProvider = new ValueHolder(new MapperInstance());
        this.mapperProvider = mapperProvider;
    }

    @Override
    public final Object get() {
        return (MapperInstance) mapperProvider.value;
    }
}
