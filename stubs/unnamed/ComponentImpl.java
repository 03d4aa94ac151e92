// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

import android.content.Context;

public class ComponentImpl implements Component {
    public ComponentImpl(Context context, DependencyModule module, Object config, ModuleScope scope, ModuleArg arg) {
    }
}
