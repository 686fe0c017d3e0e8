// Stand-in for the renamed Kotlin require(): a failed requirement throws IllegalArgumentException
// with the message, as kotlin-stdlib's require does.
package unnamed;

public final class Requirements {
    private Requirements() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
