// Stand-in for ADF's AdfJndiContext: an in-memory event context, name to connection object.
// bind and unbind tell the NamespaceChangeListeners, rename tells objectRenamed, and rebind of a
// bound name tells the ObjectChangeListeners registered on that name or on "".
package oracle.adf.share.jndi;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.naming.Binding;
import javax.naming.InitialContext;
import javax.naming.Name;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameNotFoundException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.event.EventContext;
import javax.naming.event.NamespaceChangeListener;
import javax.naming.event.NamingEvent;
import javax.naming.event.NamingListener;
import javax.naming.event.ObjectChangeListener;

/**
 * Differs from the JNDI event contract in two ways: the scope given to addNamingListener is
 * dropped, and NamespaceChangeListeners are not filtered by their target, so they hear every add,
 * remove and rename in the context. ObjectChangeListeners hear only rebinds of a name that was
 * already bound, and only when their target is that name or "".
 */
public class AdfJndiContext extends InitialContext implements EventContext {
  private final Map<String, Object> bindings_ = new TreeMap<>();
  private final Map<NamingListener, String> listeners_ = new LinkedHashMap<>();

  public AdfJndiContext() throws NamingException {
    super(true);
  }

  public synchronized Object lookup(String name) throws NamingException {
    if (!bindings_.containsKey(name)) {
      throw new NameNotFoundException(name);
    }
    return bindings_.get(name);
  }

  public void bind(String name, Object object) throws NamingException {
    synchronized (this) {
      if (bindings_.containsKey(name)) {
        throw new NameAlreadyBoundException(name);
      }
      bindings_.put(name, object);
    }
    fire(NamingEvent.OBJECT_ADDED, name, new Binding(name, object), null);
  }

  public void rebind(String name, Object object) {
    Object old;
    synchronized (this) {
      old = bindings_.put(name, object);
    }
    fire(old == null ? NamingEvent.OBJECT_ADDED : NamingEvent.OBJECT_CHANGED, name,
         new Binding(name, object), old == null ? null : new Binding(name, old));
  }

  public void unbind(String name) {
    Object old;
    synchronized (this) {
      old = bindings_.remove(name);
    }
    if (old != null) {
      fire(NamingEvent.OBJECT_REMOVED, name, null, new Binding(name, old));
    }
  }

  public void rename(String oldName, String newName) throws NamingException {
    Object object;
    synchronized (this) {
      object = lookup(oldName);
      if (bindings_.containsKey(newName)) {
        throw new NameAlreadyBoundException(newName);
      }
      bindings_.put(newName, bindings_.remove(oldName));
    }
    fire(NamingEvent.OBJECT_RENAMED, oldName, new Binding(newName, object),
         new Binding(oldName, object));
  }

  /** The bindings in name order; the name is ignored, the context being flat. */
  public synchronized NamingEnumeration<Binding> listBindings(String name) {
    List<Binding> list = new ArrayList<>();
    bindings_.forEach((key, value) -> list.add(new Binding(key, value)));
    Iterator<Binding> it = list.iterator();
    return new NamingEnumeration<Binding>() {
      public boolean hasMore() {
        return it.hasNext();
      }

      public Binding next() {
        return it.next();
      }

      public boolean hasMoreElements() {
        return it.hasNext();
      }

      public Binding nextElement() {
        return it.next();
      }

      public void close() {
      }
    };
  }

  /**
   * Scope is dropped, whereas EventContext uses it to limit which names a listener hears about;
   * the target is kept only for the check in fire.
   */
  public synchronized void addNamingListener(String target, int scope, NamingListener listener) {
    listeners_.put(listener, target);
  }

  public void addNamingListener(Name target, int scope, NamingListener listener) {
    addNamingListener(target.toString(), scope, listener);
  }

  public synchronized void removeNamingListener(NamingListener listener) {
    listeners_.remove(listener);
  }

  public boolean targetMustExist() {
    return false;
  }

  // Listeners are told outside the lock, from a copy, as a listener may add or remove listeners.
  private void fire(int type, String name, Binding newBinding, Binding oldBinding) {
    Map<NamingListener, String> listeners;
    synchronized (this) {
      listeners = new LinkedHashMap<>(listeners_);
    }
    NamingEvent event = new NamingEvent(this, type, newBinding, oldBinding, null);
    listeners.forEach((listener, target) -> {
      boolean changed = type == NamingEvent.OBJECT_CHANGED;
      if (changed ? listener instanceof ObjectChangeListener && (target.isEmpty() || target.equals(name))
                  : listener instanceof NamespaceChangeListener) {
        event.dispatch(listener);
      }
    });
  }
}
