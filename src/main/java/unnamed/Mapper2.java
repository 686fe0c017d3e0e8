/*
 * Function type that maps an EventBuffer to a MappedValue; it also redeclares hashCode.
 */
package unnamed;

public interface Mapper2 {
    MappedValue map(EventBuffer eventBuffer);

    @Override
    int hashCode();
}
