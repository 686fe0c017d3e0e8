package unnamed;

/** A food waste scale; a manual one (enabled false) takes a typed weight. */
public final class ScaleDevice {
    public long id;
    public String nickname;
    public boolean enabled;
    public double slope;
    public double tare;
}
