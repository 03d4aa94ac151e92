package unnamed;

import android.content.ComponentName;

public final class MeasurementServiceStarter implements Runnable {
    public final MeasurementContext service;

    public MeasurementServiceStarter(MeasurementContext service) {
        this.service = service;
    }

    @Override
    public final void run() {
        // Explicit component built from the host's context and a fixed class name.
        ComponentName component = new ComponentName(service.host.getContext(),
                "com.google.android.gms.measurement.AppMeasurementService");
        ServiceLauncher.launchService(service.host, component);
    }
}
