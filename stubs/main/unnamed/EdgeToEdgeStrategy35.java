package unnamed;

/** Stand-in for androidx.activity's edge-to-edge implementation for SDK 35 (renamed: EdgeToEdgeStrategy35). */
public class EdgeToEdgeStrategy35 extends EdgeToEdgeStrategy {
}
