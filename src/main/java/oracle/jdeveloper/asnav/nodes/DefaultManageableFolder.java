/*
 * Tree folder whose children are built lazily from a CompositeManageable's child Manageables
 * through ElementFactories. A three-value state, guarded by the monitor of the state array, moves
 * from NOTLOADED to LOADING to LOADED. On the first transition getChildrenList starts a loader
 * thread and blocks until that thread publishes children_ and notifies. On the Swing event thread,
 * getChildren and refresh avoid blocking by showing a placeholder loading node and handing the
 * work to ProgressTrackerTaskRunner. Structure events and refresh reset LOADED to NOTLOADED, so
 * the next access loads again.
 */
package oracle.jdeveloper.asnav.nodes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;
import javax.swing.SwingUtilities;

import oracle.ide.model.DefaultElement;
import oracle.ide.model.Element;
import oracle.ide.model.Folder;
import oracle.ide.resource.ExplorerArb;
import oracle.javatools.icons.OracleIcons;
import oracle.jdeveloper.asnav.util.ProgressTrackerTaskRunner;
import oracle.rc.asadapter.connection.AsAdapterEvent;
import oracle.rc.asadapter.connection.StructureChangeEvent;
import oracle.rc.asadapter.mgmt.CompositeManageable;
import oracle.rc.asadapter.mgmt.Manageable;

public class DefaultManageableFolder extends DefaultManageableElement implements Folder {

    public DefaultManageableFolder(CompositeManageable cm) {
        super(cm);
        // Folders may block while loading, so fetchOnBackgroundThread shows the navigator's wait
        // cursor for them.
        setWaitCursorEnabled(true);
    }

    @Override
    public CompositeManageable getManageable() {
        return (CompositeManageable)super.getManageable();
    }

    /**
     * Replaces the children with a single placeholder whose label and icon come from ExplorerArb,
     * then posts a structure change so the tree shows the placeholder until the loader publishes
     * the real list.
     */
    private void addLoadingElement() {
        synchronized (children_) {
            children_.clear();
            children_ = new ArrayList<Element>();
            children_.add(new DefaultElement() {
                @Override
                public String getShortLabel() {
                    return ExplorerArb.getString(5);
                }

                public Icon getIcon() {
                    return ExplorerArb.getIcon(6);
                }
            });
        }
        fireStructureChanged();
    }

    private void runOnStatusBar(String msg, Runnable runnable) {
        ProgressTrackerTaskRunner.getInstance().run(msg, runnable);
    }

    enum ChildrenListState {
        NOTLOADED, LOADING, LOADED
    }

    /**
     * A one-element array, so the final reference serves as the monitor for every state change,
     * wait and notify while the value inside changes.
     */
    private final ChildrenListState []state = { ChildrenListState.NOTLOADED };

    private final ChildrenListState getState() {
        synchronized (state) {
            return state[0];
        }
    }

    private final ChildrenListState setState(ChildrenListState newState) {
        ChildrenListState oldState;

        synchronized (state) {
            oldState = state[0];
            state[0] = newState;
        }

        return oldState;
    }
    
    /**
     * Compare-and-set under the state monitor; when the current state differs it returns false and
     * changes nothing, so reloadChildren on a LOADING folder leaves it loading.
     */
    protected final boolean setStateIf(ChildrenListState newState, ChildrenListState ifState) {
        synchronized (state) {
            if (getState() == ifState) {
                setState(newState);
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean mayHaveChildren() {
        return true;
    }

    @Override
    public Icon getIcon() {
        return OracleIcons.getIcon("folder.png");
    }

    //------------------------------------------------------------------------
    // Folder interface
    //------------------------------------------------------------------------

    public boolean canAdd(Element element) {
        return (element != null);
    }

    /**
     * add, remove, containsChild, size and removeAll all go through getChildrenList, so the first
     * such call loads the children and can block until the loader finishes.
     */
    public boolean add(Element child) {
        return getChildrenList().add(child);
    }

    public boolean canRemove(Element element) {
        return false;
    }

    public boolean remove(Element child) {
        return getChildrenList().remove(child);
    }

    public boolean containsChild(Element child) {
        return getChildrenList().contains(child);
    }

    /**
     * On the event thread a NOTLOADED folder starts an asynchronous fetch and returns at once, so
     * the iterator then covers only the loading placeholder; other threads load synchronously
     * first. The iterator is read-only.
     */
    public Iterator getChildren() {
        synchronized (state) {
            if (getState() == ChildrenListState.NOTLOADED) {
                if (SwingUtilities.isEventDispatchThread()) {
                    fetchOnBackgroundThread();
                }
                else {
                    getChildrenList();
                }
            }

            return Collections.unmodifiableList(children_).iterator();
        }
    }

    @Override
    public void refresh() {
        if (!mayHaveChildren()) {
            return;
        }
        // Only a loaded folder is refreshed; a folder never expanded, or still loading, is left to
        // its normal first load.
        synchronized (state) {
            if (getState() != ChildrenListState.LOADED) {
                return;
            }
        }

        // Holder for the Folder refreshing logic.
        Runnable refresher = new Runnable() {
            public void run() {
                refreshFolder();
            }
        };

        if (SwingUtilities.isEventDispatchThread()) {
            // if it's interactive, insert a node that says "loading...".
            addLoadingElement();

            runOnStatusBar("Refreshing " + getShortLabel(), refresher);
        }
        else {
            // Off the event thread the reload runs in the caller, which blocks until it is done.
            refresher.run();
        }
    }

    protected void refreshFolder() {
        // reloadChildren waits on the loader thread, so this must not run on the event thread.
        assert ! SwingUtilities.isEventDispatchThread();

        reloadChildren();
    }

    protected void fetchOnBackgroundThread() {
        addLoadingElement();

        // Captured once, so the hide in the loader matches the show here even if the flag changes
        // in between.
        final boolean waitCursorShowing = isWaitCursorEnabled();

        if (waitCursorShowing) {
            // Makes sure that the wait cursor is installed on the app server
            // navigator, not the rest of the app.
            getWaitCursor().show();
        }

        Runnable childrenLoader =
            new Runnable() {
                public void run() {
                    getChildrenList();

                    if (waitCursorShowing) {
                        // Makes sure that the wait cursor is removed from the app server
                        // navigator, not the rest of the app.
                        DefaultManageableFolder.this.getWaitCursor().hide();
                    }
                }
            };

        runOnStatusBar("Fetching contents for " + getShortLabel(), childrenLoader);
    }

    public int size() {
        return getChildrenList().size();
    }

    public void removeAll() {
        getChildrenList().clear();
    }

    public List<Element> getChildrenList() {
        // A caller that arrives while the folder is LOADING skips starting a thread and just waits
        // for the same notify.
        synchronized (state) {
            if (getState() == ChildrenListState.LOADED) {
                return children_;
            }

            if (setStateIf(ChildrenListState.LOADING, ChildrenListState.NOTLOADED)) {
                // What happened: we reached LOADING state, so now we are
                // responsible for making this transition to LOADED state.

                String threadName = getShortLabel() + "childrenloader";
                // Loading runs on a separate named thread while the caller waits on the state
                // monitor, which wait releases. The loader needs that monitor to publish, so its
                // notify cannot happen before the caller is waiting.
                Thread loader =
                    new Thread(threadName) {
                        public void run() {
                            // Starts as an empty list, so if loadChildren throws, the finally
                            // block still publishes an empty list, marks LOADED and wakes the
                            // waiters instead of leaving them blocked.
                            List<Element> children = new ArrayList<Element>();
                            try {
                                children = loadChildren();
                            } finally {
                                synchronized (DefaultManageableFolder.this.state) {
                                    children_ = children;
                                    DefaultManageableFolder.this.setState(ChildrenListState.LOADED);
                                    DefaultManageableFolder.this.state.notifyAll();
                                }
                                fireStructureChanged();
                            }
                        }
                    };

                loader.start();
            }

            try {
                // Waits for the loader's notifyAll; the returned list is whatever children_ holds
                // on wake-up.
                state.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            return children_;
        }
    }
    
    /**
     * Asks ElementFactories for one element per child Manageable and drops nulls. If iteration
     * throws, the elements built so far stay and one more is appended for the exception, so two
     * children followed by a failure give three nodes.
     */
    protected List<Element> loadChildren() {
        ArrayList<Element> children = new ArrayList<Element>();

        try {
            Iterator<Manageable> mos = getManageable().getManageables().iterator();
            while (mos.hasNext()) {
                Element element = recognize(mos.next());
                if (element != null) {
                    children.add(element);
                }
            }
        } catch (Exception e) {
            // An exception that also implements Manageable is turned into an element through the
            // factories, like a normal child. One that no factory takes shows as an
            // ExceptionElement.
            Element element = (e instanceof Manageable) ? recognize((Manageable)e) : null;
            if (element != null) {
                children.add(element);
            }
            else {
                children.add(new ExceptionElement(e));
            }
        }
        
        return children;
    }

    /**
     * Passes this folder as the parent, so factories such as RootElementFactory can choose by
     * parent type.
     */
    protected Element recognize(Manageable mo) {
        return ElementFactories.getInstance().create(mo, this);
    }

    protected void reloadChildren() {
        // Resets only a LOADED folder; while LOADING, getChildrenList just waits for the load
        // already running.
        setStateIf(ChildrenListState.NOTLOADED, ChildrenListState.LOADED);
        getChildrenList();
    }

    @Override
    protected void moStateChanged(AsAdapterEvent e) {
        super.moStateChanged(e);
    }

    @Override
    protected void moStructureChanged(StructureChangeEvent e) {
        // Marks the list stale and lets getChildren on the event thread start the asynchronous
        // reload; the structure change is fired by the placeholder and by the loader, not here.
        setStateIf(ChildrenListState.NOTLOADED, ChildrenListState.LOADED);
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                getChildren();
            }
        });
    }

    /**
     * Replaced wholesale by the loader and by addLoadingElement rather than edited in place, and
     * read under the state monitor by getChildren.
     */
    List<Element> children_ = new ArrayList<Element>();
}
