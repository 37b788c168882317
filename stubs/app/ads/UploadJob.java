// Stand-in for Firebase Analytics' upload JobService (measurement internals).
package app.ads;

import android.app.job.JobParameters;

public interface UploadJob {
    void jobFinished(JobParameters params);
}
