/*
 * Thread factory that names each new thread from a fixed prefix and a running number, so prefix
 * "io" gives "AdWorker(io) #1", then "AdWorker(io) #2".
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    /**
     * Starts at 1; getAndIncrement keeps numbers unique when several threads call newThread at
     * once.
     */
    public final AtomicInteger threadCounter = new AtomicInteger(1);
    public final String namePrefix;

    public NamedThreadFactory(String namePrefix) {
        this.namePrefix = namePrefix;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        int threadNumber = threadCounter.getAndIncrement();
        String name = "AdWorker(" + namePrefix + ") #" + threadNumber;
        return new Thread(runnable, name);
    }
}
