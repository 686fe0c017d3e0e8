/*
 * Converts an index forward into another index space and back again.
 */
package unnamed;

public interface IndexMapper {
    int convertIndexForward(int index);

    int convertIndexBack(int index);
}
