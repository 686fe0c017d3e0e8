/*
 * Hands out the Random held in its RandomThreadLocal instead of keeping one itself.
 */
package unnamed;

import java.util.Random;

public final class RandomProvider extends AbstractRandomSource {
    public final RandomThreadLocal implStorage = new RandomThreadLocal((byte) 2);

    @Override
    public final Random getImpl() {
        Object obj = this.implStorage.get();
        // getClass makes a null from the storage fail at once with a NullPointerException rather
        // than being returned.
        obj.getClass();
        return (Random) obj;
    }
}
