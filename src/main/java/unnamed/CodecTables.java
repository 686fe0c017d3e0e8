package unnamed;

public abstract class CodecTables {
    public static final byte[] VALID_CHARS = AppDatabaseHolder.fromString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;

    static {
        // This is the URL-safe alphabet, with '-' and '_' replacing '+' and '/'.
        AppDatabaseHolder.fromString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
