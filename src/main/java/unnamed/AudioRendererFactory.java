package unnamed;

import android.content.Context;

public final class AudioRendererFactory implements ef3 {
    public final Context context;
    public final dd3 sink;

    public AudioRendererFactory(Context context, dd3 sink, kr5 mediaSourceFactory) {
        this.context = context;
        this.sink = sink;
        int i = rn8.a;
        if (i >= 29 && context.getApplicationInfo().targetSdkVersion >= 29 && i == 30) {
            String device = rn8.d;
            if (!tl8.c(device, "moto g(20)")) {
                tl8.c(device, "rmx3231");
            }
        }
        throw null;
    }
}
