/*
 * Singleton handler that only rejects: reject always throws whatever HashingHelper.unsupported
 * builds for the first argument, and the second argument is ignored. Its static block registers
 * one descriptor, made by nesting ComponentSerializerV2 descriptions around an ArgumentTag(1),
 * with indices 2 through 5.
 */
package unnamed;

public final class ErrorThrowingHandler implements BiHandler {
   public static final ErrorThrowingHandler INSTANCE = new ErrorThrowingHandler();

   static {
      Class<ComponentSerializerV2> innerType = ComponentSerializerV2.class;
      Class<ComponentSerializerV2> secondType = ComponentSerializerV2.class;
      Class<ComponentSerializerV2> thirdType = ComponentSerializerV2.class;
      Class<ComponentSerializerV2> fourthType = ComponentSerializerV2.class;
      HashingHelper.register(HashingHelper.describe(ComponentSerializerV2.class,
            HashingHelper.withIndex(HashingHelper.describe(fourthType, HashingHelper.withIndex(HashingHelper.describe(thirdType, HashingHelper.withIndex(HashingHelper.describe(secondType, HashingHelper.withIndex(HashingHelper.describe(innerType, new ArgumentTag(1)), 2)), 3)), 4)), 5)));
   }

   @Override
   public final void reject(Object o, Object o1) {
      throw HashingHelper.unsupported(o);
   }
}
