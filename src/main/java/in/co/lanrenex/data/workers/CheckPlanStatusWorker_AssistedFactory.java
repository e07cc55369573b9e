/*
 * Hilt assisted factory through which WorkManager builds CheckPlanStatusWorker with its runtime
 * context and parameters.
 */
package in.co.lanrenex.data.workers;

import androidx.hilt.work.WorkerAssistedFactory;

public interface CheckPlanStatusWorker_AssistedFactory extends
    WorkerAssistedFactory<CheckPlanStatusWorker> {
}
