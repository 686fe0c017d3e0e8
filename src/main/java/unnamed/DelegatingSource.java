/*
 * Reads by forwarding each l call to the holder's source c. On an IOException it calls the
 * holder's b.k() and then release() before rethrowing, while other exceptions pass through
 * untouched. The constructor stores c's g() result in a new bo1, which g returns. release detaches
 * that bo1 by swapping in ym4.d, and only once the shared state e has reached 5.
 */
package unnamed;

import java.io.IOException;

public abstract class DelegatingSource implements k44 {
   public boolean closed;
   public final by1 stateHolder;

   public final bo1 timeout;

   public DelegatingSource(by1 stateHolder) {
      this.stateHolder = stateHolder;
      ym4 sourceState = stateHolder.c.g();
      sourceState.getClass();
      bo1 timeout = new bo1();
      timeout.e = sourceState;
      this.timeout = timeout;
   }

   public final void release() {
      by1 internalSource = this.stateHolder;
      // State 6 marks an already released source, so a second call does nothing; any state other
      // than 5 or 6 is rejected.
      if (internalSource.e == 6) {
         return;
      }
      if (internalSource.e != 5) {
         int currentState = internalSource.e;
         throw new IllegalStateException("state: " + currentState);
      }

      bo1 forwardingTimeout = this.timeout;
      ym4 underlying = forwardingTimeout.e;
      forwardingTimeout.e = ym4.d;

      underlying.a();
      underlying.b();

      internalSource.e = 6;
   }

   @Override
   public final ym4 g() {
      return this.timeout;
   }

   @Override
   public long l(long byteCount, r00 sink) {
      by1 internalSource = this.stateHolder;
      sink.getClass();
      try {
         return internalSource.c.l(byteCount, sink);
      } catch (Exception e) {
         // The delegate may throw IOException without declaring it.
         if (!(e instanceof IOException)) {
            throw e;
         }
         internalSource.b.k();
         release();
         throw e;
      }
   }
}
