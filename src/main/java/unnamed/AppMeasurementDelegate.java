/*
 * Adapts a MeasurementEngine to the MeasurementApi interface. Each overridden method passes its
 * arguments unchanged to one engine method and returns that method's result, if it has one.
 * Nothing is checked, cached or converted along the way, so the behaviour on null or bad input is
 * the engine's own.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public final class AppMeasurementDelegate implements MeasurementApi {
    /**
     * Set once by the constructor. Every forwarding call uses it, so it must be non-null.
     */
    public final MeasurementEngine delegate;

    public AppMeasurementDelegate(MeasurementEngine delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void C(String str) {
        this.delegate.D(str);
    }

    @Override
    public final void a(String str, String str2, Bundle bundle) {
        this.delegate.o(str, str2, bundle);
    }

    @Override
    public final Map b(String str, String str2, boolean z) {
        return this.delegate.e(str, str2, z);
    }

    @Override
    public final List c(String str, String str2) {
        return this.delegate.d(str, str2);
    }

    @Override
    public final void d(String str, String str2, Bundle bundle) {
        this.delegate.B(str, str2, bundle);
    }

    @Override
    public final void d0(Bundle bundle) {
        this.delegate.l(bundle);
    }

    @Override
    public final long e() {
        return this.delegate.b();
    }

    @Override
    public final String f() {
        return this.delegate.I();
    }

    @Override
    public final String h() {
        return this.delegate.H();
    }

    @Override
    public final String i() {
        return this.delegate.J();
    }

    @Override
    public final String j() {
        return this.delegate.K();
    }

    @Override
    public final int p(String str) {
        return this.delegate.a(str);
    }

    @Override
    public final void x(String str) {
        this.delegate.A(str);
    }
}
