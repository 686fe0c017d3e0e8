/*
 * Watches the status of one camera id from its own coroutine scope, built from the parent job, the
 * background context of config and a coroutine name. The constructor wires a state flow that
 * starts at InitialStatus, a shared channel with a read-only view over it and a lazily built flow.
 * It then launches the monitoring job, so monitoring begins as soon as the object exists. close
 * cancels the job and the scope only when the atomic flag can be set.
 */
package unnamed;

import android.hardware.camera2.CameraManager;

import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class CameraStatusMonitor implements AutoCloseable {
  public final CameraThreads config;
  public final String cameraId;
  public final CameraManager cameraManager;
  public final ScopeHandle scope;
  public final AtomicFlag closed;
  public final MutableStateFlow statusFlow;
  public final FlowValueWrapper statusCollector;
  public final CoroutineDispatcher2 statusChannel;
  public final SharedFlowView statusReceiver;
  public final FlowSource lazyState;
  public final Job monitorJob;

  public CameraStatusMonitor(ManagerProvider cameraManagerFactory, CameraThreads config, String cameraId, Job parentJob) {
    // The getClass calls throw NullPointerException at once on a null factory or id, before any
    // scope is built.
    cameraManagerFactory.getClass();
    cameraId.getClass();
    this.config = config;
    this.cameraId = cameraId;
    this.cameraManager = (CameraManager) cameraManagerFactory.get();
    this.scope = CoroutineScopeKt.CoroutineScope(DimensionUnits.plus(new ParentJob(parentJob), DimensionUnits.plus(config.backgroundContext, new CoroutineName("CXCP-CameraStatusMonitor"))));
    this.closed = AtomicFlags.create(false);
    this.statusFlow = StateFlows.create(InitialStatus.INSTANCE);
    this.statusCollector = new FlowValueWrapper(this.statusFlow);
    this.statusChannel = ArrayUtils.createShared(0, 7, null);
    this.statusReceiver = new SharedFlowView(this.statusChannel);
    this.lazyState = FlowBuilders.build(new CoroutineBlock(this, null, (byte) 14));
    this.monitorJob = CoroutineLauncher.launch(this.scope, null, null, new LaunchBlock(this, null, (byte) 4), 3);
  }

  @Override
  public final void close() {
    // The cancels run only when trySet reports success, so once the flag is set, later close calls
    // do nothing.
    if (this.closed.trySet()) {
      this.monitorJob.cancel(null);
      CoroutineScopeKt.cancel(this.scope, null);
    }
  }
}
