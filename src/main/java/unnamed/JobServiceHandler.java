/*
 * A contract for a component that handles new intents and job starts, and stops jobs by an int,
 * returning a boolean.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobServiceHandler {
    void onNewIntent(Intent paramIntent);
    void onStartJob(JobParameters paramJobParameters);
    boolean onStopJob(int paramInt);
}
