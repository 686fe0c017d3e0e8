/*
 * Base type for objects that supply a RectBounds scope; it also holds the shared feature table,
 * whose single entry is CLIENT_TELEMETRY with the value 1L.
 */
package unnamed;

public abstract class ClientScope {

  public static final ApiFeature CLIENT_TELEMETRY;

  public static final ApiFeature[] FEATURES;

  static {
    ApiFeature feature = new ApiFeature("CLIENT_TELEMETRY", 1L);
    CLIENT_TELEMETRY = feature;
    FEATURES = new ApiFeature[] {feature};
  }

  public abstract RectBounds getScope();
}
