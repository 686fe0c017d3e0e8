/*
 * Defines two shared tag keys, built once at class load: one typed to TagMap and one typed to
 * Integer.
 */
package unnamed;

import java.util.HashMap;
import kotlin.jvm.internal.Reflection;

public abstract class CameraTagKeys {
   public static final TagKey bundleTagKey;
   public static final TagKey stateTagKey;

   static {
      // Reading TagKey.REGISTRY forces TagKey's static initialization to run before the factory
      // calls below.
      HashMap registry = TagKey.REGISTRY;
      bundleTagKey = TagKeyFactory.create(Reflection.getOrCreateKotlinClass(TagMap.class), "camerax.tag_bundle");
      stateTagKey = TagKeyFactory.create(Reflection.getOrCreateKotlinClass(Integer.class), "use_case_camera_state.tag");
   }
}
