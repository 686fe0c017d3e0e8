/*
 * Provides a single stateless BiHandler whose onError always throws what HashingHelper.failure
 * builds from the value, and ignores the context. Class loading also runs a HashingHelper chain
 * over ComponentSerializerV2 with field indices 1 through 5 and discards its result.
 */
package unnamed;

public final class ErrorHandler implements BiHandler {

   public static final ErrorHandler INSTANCE = new ErrorHandler();

   static {
      HashingHelper.finish(HashingHelper.describe(ComponentSerializerV2.class, HashingHelper.withIndex(HashingHelper.describe(ComponentSerializerV2.class, HashingHelper.withIndex(HashingHelper.describe(ComponentSerializerV2.class, HashingHelper.withIndex(HashingHelper.describe(ComponentSerializerV2.class, HashingHelper.withIndex(HashingHelper.describe(ComponentSerializerV2.class, new FieldNumber(1)), 2)), 3)), 4)), 5)));
   }

   @Override
   public final void onError(Object value, Object context) {
      throw HashingHelper.failure(value);
   }
}
