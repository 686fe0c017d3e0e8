/*
 * Builds an nr only when b is nonzero and both bits of h are set (h == 3). Otherwise it lists the
 * missing properties and reports them through AppLog.fail. For example, b = 0 and h = 1 yield
 * "Missing required properties: registrationStatus tokenCreationEpochInSecs". None of the String
 * fields are checked.
 */
package unnamed;

public final class mr {
    public String a;
    public int b;
    public String c;
    public String d;
    public long e;
    public long f;
    public String g;
    public byte h;

    public final nr a() {
        if (h == 3 && b != 0) {
            return new nr(a, b, c, d, e, f, g);
        }
        StringBuilder sb = new StringBuilder();
        if (b == 0) {
            sb.append(" registrationStatus");
        }
        if ((h & 1) == 0) {
            sb.append(" expiresInSecs");
        }
        if ((h & 2) == 0) {
            sb.append(" tokenCreationEpochInSecs");
        }
        AppLog.fail(FragmentEffectUtils.concatStringAndBuilder("Missing required properties:", sb));
        return null;
    }
}
