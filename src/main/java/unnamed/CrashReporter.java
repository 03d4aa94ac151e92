/*
 * Sends serialized error reports to a shared event sink once a background initializer has run.
 * Construction schedules CrashReporterInitializer on the environment's executor. report then waits
 * on the class-wide initLatch, checks the enabled flag and the sink, builds an ErrorReport and
 * hands its bytes to the sink as an event. nextRandomInt is a standalone helper for random
 * integers.
 */
package unnamed;

import android.os.ConditionVariable;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class CrashReporter {
    /**
     * Shared by every instance; report blocks on it until it is opened, so any report made before
     * then waits.
     */
    public static final ConditionVariable initLatch = new ConditionVariable();
    public static volatile EventLogger sink = null;
    public static volatile Random fallbackRandom = null;

    public final ReporterEnvironment context;
    public volatile Boolean enabled;

    /**
     * Falls back to one lazily created shared Random when ThreadLocalRandom throws. The volatile
     * field and the second null check inside the lock keep it to a single instance.
     */
    public static final int nextRandomInt() {
        try {
            return ThreadLocalRandom.current().nextInt();
        } catch (RuntimeException ignored) {
            if (fallbackRandom == null) {
                synchronized (CrashReporter.class) {
                    if (fallbackRandom == null) {
                        fallbackRandom = new Random();
                    }
                }
            }
        }
        return fallbackRandom.nextInt();
    }

    public CrashReporter(ReporterEnvironment context) {
        this.context = context;
        context.getExecutor().execute(new CrashReporterInitializer(this));
    }

    public final void report(int analyticsEventType, int hashedId, long currentTimeMillis, String analyticsEventCode, Exception exception) {
        try {
            initLatch.block();
            // If enabled is still null, unboxing throws, and the catch below drops the report
            // silently.
            if (!enabled || sink == null) {
                return;
            }
            ErrorReportBuilder errorBuilder = ErrorReport.newBuilder();
            errorBuilder.setPackageName(context.appContext.getPackageName());
            errorBuilder.setTimestamp(currentTimeMillis);
            if (analyticsEventCode != null) {
                errorBuilder.setEventCode(analyticsEventCode);
            }
            if (exception != null) {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                exception.printStackTrace(pw);
                errorBuilder.setStackTrace(sw.toString());
                errorBuilder.setExceptionClass(exception.getClass().getName());
            }
            EventLogger sinkVar = sink;
            ErrorReport errorObj = (ErrorReport) errorBuilder.build();
            byte[] payload = errorObj.toByteArray();
            LogEvent logEvent = sinkVar.newEvent(payload);
            logEvent.setEventCode(analyticsEventType);
            // A value of -1 means no extra code is attached.
            if (hashedId != -1) {
                logEvent.setExtraCode(hashedId);
            }
            logEvent.log();
        } catch (Exception e) {
            // Reporting failures are ignored.
        }
    }

    public static ConditionVariable getInitLatch() {
        return initLatch;
    }

    public static ReporterEnvironment contextOf(CrashReporter crashReporter) {
        return crashReporter.context;
    }
}
