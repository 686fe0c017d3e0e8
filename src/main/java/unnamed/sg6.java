/*
 * Shared singleton Y wraps one vg6 in an l94; get returns that vg6 from the l94's X field.
 */
package unnamed;

public final class sg6 implements i94 {
    public static final sg6 Y = new sg6();
    public final l94 X;

    public sg6() {
        vg6 instance = new vg6();
        X = new l94(instance);
    }

    @Override
    public final Object get() {
        return (vg6) X.X;
    }
}
