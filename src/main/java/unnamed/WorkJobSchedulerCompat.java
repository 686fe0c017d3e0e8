/*
 * Returns a JobScheduler view limited to one fixed namespace string, keeping its jobs apart from
 * jobs scheduled elsewhere.
 */
package unnamed;

import android.app.job.JobScheduler;

public abstract class WorkJobSchedulerCompat
{
    public static JobScheduler forWorkNamespace(final JobScheduler jobScheduler) {
        return jobScheduler.forNamespace("androidx.work.systemjobscheduler");
    }
}
