package unnamed;

/** Stand-in for the string concatenation R8 outlined from Kotlin string templates (renamed: StringConcat). */
public final class StringConcat {
    private StringConcat() {
    }

    /** The prefix followed by the number: of(403, "statusCode=") is "statusCode=403". */
    public static String of(int value, String prefix) {
        return prefix + value;
    }
}
