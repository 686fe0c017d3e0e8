/*
 * a() is false only when the int equals Integer.MIN_VALUE. toString appends the value after
 * Object's own string.
 */
package unnamed;

public final class mr1 {
    public int a;

    public mr1(int i) {
        this.a = i;
    }

    public final boolean a() {
        return this.a != Integer.MIN_VALUE;
    }

    @Override
    public final String toString() {
        return DescriptorBuilder.appendAndBuild(new StringBuilder().append(super.toString()).append("{ location = "), this.a, " }");
    }
}
