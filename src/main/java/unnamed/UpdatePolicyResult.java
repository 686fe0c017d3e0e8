package unnamed;

/** One answer of the update-policy check: the parsed policy and the answer as received. */
public final class UpdatePolicyResult {
    public final UpdateInfo info;
    public final String json;

    public UpdatePolicyResult(UpdateInfo info, String json) {
        this.info = info;
        this.json = json;
    }
}
