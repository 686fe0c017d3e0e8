/*
 * Abstract base keeping the Context and WorkerParameters it was built with. Methods a and b each
 * wrap this instance in a task, pair it in an fb0 with the executor from the parameters' b field,
 * and return the z20 that az3.b makes from it.
 */
package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class sh2 {
    public boolean d;
    public final AtomicInteger c = new AtomicInteger(-256);
    public final Context a;
    public final WorkerParameters b;

    public sh2(Context context, WorkerParameters workerParameters) {
        this.a = context;
        this.b = workerParameters;
    }

    public z20 a() {
        ExecutorService executor = this.b.b;
        br4 task = new br4(this, (byte) 3);
        return az3.b(new fb0(executor, task, (byte) 15));
    }

    public z20 b() {
        ExecutorService executor = this.b.b;
        s73 task = new s73(this, (byte) 27);
        return az3.b(new fb0(executor, task, (byte) 15));
    }
}
