package unnamed;

import java.util.HashMap;

public abstract class CameraTagKeys {
   public static final TagKey bundleTagKey;
   public static final TagKey stateTagKey;

   static {
      HashMap registry = TagKey.REGISTRY;
      bundleTagKey = TagKeyFactory.create(ClassRefs.of(TagMap.class), "camerax.tag_bundle");
      stateTagKey = TagKeyFactory.create(ClassRefs.of(Integer.class), "use_case_camera_state.tag");
   }
}
