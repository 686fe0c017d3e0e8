package unnamed;

/** Stand-in for androidx.activity's edge-to-edge implementation for SDK 30 (renamed: EdgeToEdgeStrategy30). */
public class EdgeToEdgeStrategy30 extends EdgeToEdgeStrategy {
}
