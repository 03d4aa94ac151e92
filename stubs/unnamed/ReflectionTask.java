// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class ReflectionTask {
    public ResultBuilder resultBuilder;
    public Method method;

    public ReflectionTask(ReflectionEnvironment environment, String className, String methodName,
            MessageBuilder builder, int index, int code) {
    }

    public abstract void runCall() throws IllegalAccessException, InvocationTargetException;
}
