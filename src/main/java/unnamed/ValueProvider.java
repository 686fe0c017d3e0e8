package unnamed;

public interface ValueProvider {
    Object resolve(Continuation2 continuation);

    Scope getScope();

    Double getNumberValue();

    Boolean getBooleanValue();
}
