package unnamed;

/** Stand-in for the string concatenation R8 outlined from Kotlin string templates (renamed: StringConcat). */
public final class StringConcat {
    private StringConcat() {
    }

    /** The prefix followed by the number: of(403, "statusCode=") is "statusCode=403". */
    public static String of(int value, String prefix) {
        return prefix + value;
    }

    /** A template's start, as a builder the caller goes on with: "a" 1 "b" 2 "c" gives a1b2c. */
    public static StringBuilder buildMessage(String first, int second, String third, int fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }
}
