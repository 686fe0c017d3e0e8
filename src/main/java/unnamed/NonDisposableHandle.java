/*
 * Shared no-op handle: disposing does nothing, it has no parent, and it declines every child
 * cancellation by returning false.
 */
package unnamed;

public final class NonDisposableHandle implements Cancelable, ChildLink {
   public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

   @Override
   public final void dispose() {
   }

    @Override
    public final boolean childCancelled(Throwable throwable) {
      return false;
   }

    @Override
    public final CoroutineJob getParent() {
      return null;
   }

    @Override
    public final String toString() {
      return "NonDisposableHandle";
   }
}
