// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

import android.os.RemoteException;

import java.util.List;

public interface MeasurementService {
    List getConditionalProperties(String origin, String name, AppMetadata filter) throws RemoteException;

    List getConditionalPropertiesForApp(String packageName, String origin, String name) throws RemoteException;
}
