package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * A lifecycle observer with one callback per event, in the manner of androidx's
 * DefaultLifecycleObserver (which the lifecycle 2.2.0 artifacts here do not ship). Implementers
 * override only the events they care about; onStateChanged routes each event to its method.
 */
public interface AppLifecycleObserver extends LifecycleEventObserver {

    default void onCreate(@NonNull LifecycleOwner owner) {
        LifecycleDispatcher.onCreate(this, owner);
    }

    default void onStart(@NonNull LifecycleOwner owner) {
        LifecycleDispatcher.onStart(this, owner);
    }

    default void onResume(@NonNull LifecycleOwner owner) {
        LifecycleDispatcher.onResume(this, owner);
    }

    default void onPause(@NonNull LifecycleOwner owner) {
        LifecycleDispatcher.onPause(this, owner);
    }

    default void onStop(@NonNull LifecycleOwner owner) {
        LifecycleDispatcher.onStop(this, owner);
    }

    default void onDestroy(@NonNull LifecycleOwner owner) {
        LifecycleDispatcher.onDestroy(this, owner);
    }

    @Override
    default void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        switch (event) {
            case ON_CREATE:
                onCreate(source);
                break;
            case ON_START:
                onStart(source);
                break;
            case ON_RESUME:
                onResume(source);
                break;
            case ON_PAUSE:
                onPause(source);
                break;
            case ON_STOP:
                onStop(source);
                break;
            case ON_DESTROY:
                onDestroy(source);
                break;
            default:
                break;
        }
    }
}
