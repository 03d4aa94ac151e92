/*
 * Reflection task that calls a static method with one long argument and stores the returned Long
 * in resultBuilder. The argument is taken from a ValueSource once, when the task is built.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class LongValueInvoker extends ReflectionTask {
    public final ValueSource callback;
    public long timestamp;

    public LongValueInvoker(ReflectionEnvironment environment, String className, String valueType,
                            MessageBuilder builder, int index, int minVersion, ValueSource source) {
        super(environment, "2ZUgS25mCfmBpvNAAnoop42ZvK9H4E17vIqHMHWBgDSruAgpJ0/PRWhyN3sqcUbC", "ZqqofhkB4+yK9ARzF+IbcECpWBtuTXlqWFDkC/AVdcM=", builder,
                index, 53);
        this.callback = source;
        // The value is read once here, so later changes in the source are not seen by runCall.
        if (source != null) {
            this.timestamp = source.getValue();
        }
    }

    @Override
    public final void runCall() throws IllegalAccessException, InvocationTargetException {
        // Without a source, runCall invokes nothing and sets no result.
        if (this.callback != null) {
            // The null receiver requires a static method, and the result is cast to Long before it
            // is stored.
            this.resultBuilder.setResult((Long) this.method.invoke(null, this.timestamp));
        }
    }
}
