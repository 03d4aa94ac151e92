package unnamed;

import java.util.Map;

public final class SettingsEventHandler implements EventHandler {
    @Override
    public final void handleEvent(Object injection, Map map) {
        LifecycleHost lifecycle = (LifecycleHost) injection;
        SdkHolder.settings().update();
    }
}
