/*
 * Holds a FirstModel and a SecondModel in final fields set at construction.
 */
package unnamed;

public final class ModelPair {
    public final FirstModel first;
    public final SecondModel second;

    public ModelPair(FirstModel first, SecondModel second) {
        this.first = first;
        this.second = second;
    }
}
