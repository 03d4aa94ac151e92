/*
 * Maps each listener key to the executor it runs on and, on notify, posts one ListenerTask per key
 * to that executor. Every method locks this, so adding and notifying never interleave.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public abstract class ListenerRegistry {

  public final Map listenerExecutors = new HashMap();

  public ListenerRegistry(Set set) {
    addListeners(set);
  }

  public final synchronized void addListener(ListenerRegistration registration) {
    putListener(registration.key, registration.executor);
  }

  public final synchronized void putListener(Object obj, Executor executor) {
    // A key already present keeps a single entry and its executor is replaced.
    this.listenerExecutors.put(obj, executor);
  }

  public final synchronized void addListeners(Set set) {
    Iterator it = set.iterator();
    while (it.hasNext()) {
      addListener((ListenerRegistration) it.next());
    }
  }

  public final synchronized void notifyListeners(ListenerEvent listenerEvent) {
    for (Map.Entry entry : (Set<Map.Entry>) this.listenerExecutors.entrySet()) {
      Object key = entry.getKey();
      ((Executor) entry.getValue()).execute(new ListenerTask(listenerEvent, key));
    }
  }
}
