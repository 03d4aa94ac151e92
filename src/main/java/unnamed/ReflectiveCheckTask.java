package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class ReflectiveCheckTask extends p74 {
    public ReflectiveCheckTask(s54 executor, String ctx, String methodName, v04 builder, int priority, int index) {
        super(executor, "PyZj3I+LGZvAhJ9n3OQrlENydgM2JwW0T6dRxf3as8iTDiIpqvAE/3692CSblz+3",
                "8lD2ezwwsI93agi51tjtw1sdZVRU2vHPSc7HynOlFDE=", builder, priority, 73);
    }

    /**
     * Reports 2 when the reflected call returns true and 1 when it returns false. It reports 3
     * when the invoked method throws. An IllegalAccessException is propagated to the caller.
     */
    @Override
    public final void a() throws IllegalAccessException {
        try {
            int i = 1;
            if (true == ((Boolean) this.s.invoke((Object) null, new Object[]{o.b()})).booleanValue()) {
                i = 2;
            }
            this.r.b0(i);
        } catch (InvocationTargetException unused) {
            this.r.b0(3);
        }
    }
}
