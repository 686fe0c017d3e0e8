package unnamed;

/**
 * Stand-in for Compose's FontWeight constants as ComposeContentLambda names them (Normal, Light);
 * a text's weight is a plain value here and draws nothing.
 */
public final class TextWeights {
    public static final String NORMAL = "Normal";
    public static final String LIGHT = "Light";

    private TextWeights() {
    }
}
