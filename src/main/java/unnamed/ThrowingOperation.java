/*
 * Singleton BiAction whose accept and invoke always throw the exception built by
 * EncoderSupport.unsupported for the given value.
 */
package unnamed;

public final class ThrowingOperation implements BiAction {
   public static final ThrowingOperation INSTANCE;

   @Override
   public final void accept(Object value, Object context) {
      invoke(value, context);
   }

   public final void invoke(Object value, Object context) {
      throw EncoderSupport.unsupported(value);
   }

   static {
      ThrowingOperation instance = new ThrowingOperation();
      INSTANCE = instance;
      // Class loading registers TagAnnotation nested three times, around TagValue(1) with tags 2
      // and 3.
      EncoderSupport.register(EncoderSupport.annotate(TagAnnotation.class,
            EncoderSupport.withTag(EncoderSupport.annotate(TagAnnotation.class,
                  EncoderSupport.withTag(EncoderSupport.annotate(TagAnnotation.class, new TagValue(1)), 2)), 3)));
   }
}
