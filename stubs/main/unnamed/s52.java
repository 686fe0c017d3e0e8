package unnamed;

/** Stand-in for Compose's Interaction (renamed: s52): what a control reports to its interaction source (EventBuffer). */
public interface s52 {
}
