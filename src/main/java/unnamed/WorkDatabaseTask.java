/*
 * A one-argument function whose behavior is picked by taskType. Type 16 logs, under the
 * TemperatureActivity tag and prefixed with workId, whether ResultBoxes.isFailure reports p1 as no
 * failure, then returns Unit. Any other type throws IllegalArgumentException.
 */
package unnamed;

import android.util.Log;

import com.beltetec.ioliving.ui.TemperatureActivityCompose;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class WorkDatabaseTask implements Function1 {

   public final byte taskType;
   public final String workId;


   public WorkDatabaseTask(String s, byte b) {
      this.taskType = b;
      this.workId = s;
   }

   @Override
   public final Object invoke(Object p1) {
      // Checked exceptions from the statements are passed on unchanged.
      try {
         switch (taskType) {
            case 16: {
               Object syncResult = p1;
               int noRequest = TemperatureActivityCompose.NO_REQUEST;
               boolean succeeded = !ResultBoxes.isFailure(syncResult);
               Log.d("TemperatureActivity", workId + " device broadcast sync result: " + succeeded);
               return Unit.INSTANCE;
            }
            default:
               throw new IllegalArgumentException("Unknown task type " + taskType);
         }
      } catch (Throwable thrown) {
         // Every throwable, including the IllegalArgumentException for unknown types, leaves
         // unchanged through sneakyThrow, which never returns normally; the throw keyword just
         // lets this branch end in a throw statement.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
