// Stand-in for the renamed string-concatenation helper that Kotlin templates compile to.
package unnamed;

public final class FileNameBuilder {
    public static String append(int value, String prefix) {
        return prefix + value;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
