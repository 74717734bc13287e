/*
 * Tree element that wraps one Manageable and turns its adapter events into IDE observer
 * notifications. Binding a Manageable subscribes a private adapter to state events when the object
 * is a StateEventSource, and to structure events when it is Mutable. The adapter forwards to
 * moStateChanged and moStructureChanged, which subclasses override. Those hooks post a
 * content-modified or structure-changed message onto the Swing event thread, where the element's
 * own IdeSubject delivers it to attached observers, the element itself among them.
 */
package oracle.jdeveloper.asnav.nodes;

import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.SwingUtilities;

import oracle.ide.controls.WaitCursor;
import oracle.ide.model.DefaultElement;
import oracle.ide.model.Element;
import oracle.ide.model.IdeSubject;
import oracle.ide.model.Observer;
import oracle.ide.model.Subject;
import oracle.ide.model.UpdateMessage;
import oracle.jdeveloper.asnav.AppServerNavigatorManager;
import oracle.rc.asadapter.connection.AsAdapterEvent;
import oracle.rc.asadapter.connection.StateListener;
import oracle.rc.asadapter.connection.StructureChangeEvent;
import oracle.rc.asadapter.connection.StructureListener;
import oracle.rc.asadapter.mgmt.Manageable;
import oracle.rc.asadapter.mgmt.Mutable;
import oracle.rc.asadapter.mgmt.StateEventSource;

public class DefaultManageableElement extends DefaultElement implements Subject, Observer {

    public static final int STATE_CHANGED = UpdateMessage.newMessageID("STATE_CHANGED");
    public static final int STRUCTURE_CHANGED = UpdateMessage.STRUCTURE_CHANGED;

    public DefaultManageableElement(Manageable manageable) {
        // The field initializers for subject_ and listener_ run before this body even though they
        // are declared at the end, so both exist when setManageable registers listener_ and attach
        // uses subject_.
        setManageable(manageable);
        // Registers the element as an observer of its own subject; its update method ignores every
        // message.
        attach(this);
    }

    public Manageable getManageable() {
        return manageable_;
    }

    /**
     * Moves listener_ from the old object to the new one, and a null on either side skips that
     * half, so setManageable(null) only detaches.
     */
    protected void setManageable(Manageable manageable) {
        // Remove from the old object:
        if (manageable_ != null) {
            removeListeners();
        }

        // replace the reference
        manageable_ = manageable;

        if (manageable_ != null) {
            addListeners();
        }
    }
    
    /**
     * A Manageable may implement both interfaces, one or neither, and the same adapter is
     * registered with each interface it implements.
     */
    private void addListeners() {
        if (manageable_ instanceof StateEventSource) {
            StateEventSource se = (StateEventSource)manageable_;
            se.addStateChangeListener(listener_);
        }
        if (manageable_ instanceof Mutable) {
            Mutable mu = (Mutable)manageable_;
            mu.addStructureChangeListener(listener_);
        }
    }
    
    private void removeListeners() {
        // remove self from the old object
        if (manageable_ instanceof StateEventSource) {
            StateEventSource se = (StateEventSource)manageable_;
            se.removeStateChangeListener(listener_);
        }
        if (manageable_ instanceof Mutable) {
            Mutable mu = (Mutable)manageable_;
            mu.removeStructureChangeListener(listener_);
        }
    }
    
    public void update(Object observed, UpdateMessage change) {

    }
    
    /**
     * A plain element has nothing to reload; DefaultManageableFolder overrides this.
     */
    public void refresh() {
        throw new UnsupportedOperationException();
    }

    /**
     * Called by the adapter on a structure event; subclasses override it to reload children
     * instead of only notifying.
     */
    protected void moStructureChanged(StructureChangeEvent e) {
        fireStructureChanged();
    }

    protected void moStateChanged(AsAdapterEvent e) {
        fireStateChanged();
    }

    /**
     * Takes the wait cursor from the AppServerNavigatorManager singleton, so every element shares
     * one cursor.
     */
    protected WaitCursor getWaitCursor() {
        AppServerNavigatorManager mgr = AppServerNavigatorManager.getAppServerNavigatorManager();
        return mgr.getWaitCursor();
    }

    protected final void setWaitCursorEnabled(boolean enabled) {
        waitCursorEnabled_ = enabled;
    }

    protected final boolean isWaitCursorEnabled() {
        return waitCursorEnabled_;
    }

    public void attach(Observer observer) {
        subject_.attach(observer);
    }

    public void detach(Observer observer) {
        subject_.detach(observer);
    }

    public void notifyObservers(Object subject, UpdateMessage change) {
        subject_.notifyObservers(subject, change);
    }

    public Object getData() {
        return manageable_;
    }

    public Icon getIcon() {
        return null;
    }

    /**
     * May be called from an adapter thread, so the message is built and delivered later on the
     * Swing event thread, and observers receive it there.
     */
    public void fireStateChanged() {
        SwingUtilities.invokeLater(new Runnable() {
          public void run() {
            UpdateMessage msg =
                new UpdateMessage(UpdateMessage.CONTENT_MODIFIED, DefaultManageableElement.this);
            notifyObservers(DefaultManageableElement.this, msg);
          }
        });
    }

    /**
     * Makes the same hand-off to the event thread, using UpdateMessage's static structure-changed
     * helper for this element.
     */
    public void fireStructureChanged() {
        SwingUtilities.invokeLater(new Runnable() {
          public void run() {
              UpdateMessage.fireStructureChanged(DefaultManageableElement.this);
          }
        });
    }

    void setParent(Element parent) {
        parent_ = parent;
    }

    protected Element getParent() {
        return parent_;
    }

    /**
     * Presents an iterator over a subtype as Iterator<T> by delegating each call, remove included.
     */
    protected class TypeIterator<T> implements Iterator<T> {
        protected TypeIterator(Iterator<? extends T> delegate) {
            delegate_ = delegate;
        }

        public boolean hasNext() {
            return delegate_.hasNext();
        }

        public T next() {
            return delegate_.next();
        }

        public void remove() {
            delegate_.remove();
        }

        final Iterator<? extends T> delegate_;
    }

    /**
     * One listener object serves both event kinds and is kept in listener_, so the same instance
     * can be removed later.
     */
    private class MOElementEventAdapter implements StateListener, StructureListener {
        public void stateChanged(AsAdapterEvent event) {
            moStateChanged(event);
        }
        public void structureChanged(StructureChangeEvent event) {
            moStructureChanged(event);
        }
    }

    private final Subject subject_ = new IdeSubject();
    private final MOElementEventAdapter listener_ = new MOElementEventAdapter();
    protected Manageable manageable_;
    private Element parent_;
    /**
     * Off by default; DefaultManageableFolder turns it on in its constructor.
     */
    private boolean waitCursorEnabled_ = false;
}
