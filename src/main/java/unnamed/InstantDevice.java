package unnamed;

/** A sampling device of the company (get_sample_v2's instant_devices): type 1 probe, type 2 luminometer or blast chiller. */
public final class InstantDevice {
    public long id;
    public String nickname;
    public double calibration;
    public int type;
    public BlastChillingSettings blastChillingSettings;
}
