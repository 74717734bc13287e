/*
 * Top node of the navigator tree, holding AppServerRoots groups in a list guarded by that list's
 * own lock. The list is filled lazily: the first call to getAppServerRoots runs the Initializer
 * once, and loadChildren, size and getIdeAppServerRoots all go through that call. setInitializer
 * must run before that first call, because initializer_ starts as null.
 */
package oracle.jdeveloper.asnav.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.Icon;

import oracle.ide.model.Element;
import oracle.javatools.icons.OracleIcons;
import oracle.jdeveloper.asnav.nodes.DefaultManageableFolder;
import oracle.jdeveloper.asnav.res.AsNavArb;
import oracle.rc.asadapter.mgmt.CompositeManageable;
import oracle.rc.asadapter.mgmt.Manageable;

/*
    AppServerNavigatorModel 
          AppServerRoots (e.g. "JDeveloper Managed" or rcbundle.jar)
                AppServerRoot (connection root, e.g. jdev1212)  
                    AppServerManageable (e.g. domains, instances, composites, db-connections, webapps, etc.)
                        ... navigate down (lazily) ...
*/
public class AppServerNavigatorModel extends DefaultManageableFolder implements CompositeManageable {

    public AppServerNavigatorModel() {
        // With no parent manageable, the model registers itself as its own manageable, which it
        // can do because it implements CompositeManageable.
        super(null);
        setManageable(this);
    }

    public void add(AppServerRoots roots) {
        synchronized (rootsList_) {
            // Duplicates are caught only when assertions are enabled. Otherwise the same roots can
            // be listed twice.
            assert (rootsList_.contains(roots) == false);
            rootsList_.add(roots);
        }
    }

    public void remove(AppServerRoots roots) {
        synchronized (rootsList_) {
            assert (rootsList_.contains(roots) == true);
            rootsList_.remove(roots);
        }
    }

    List<AppServerRoots> getAppServerRoots() {
        synchronized (rootsList_) {
            // Runs under the list lock. Java monitors are reentrant, so an initializer can call
            // add or remove from here.
            if (!initialized_) {
                initializer_.initialize(this);
                initialized_ = true;
            }
        }
        // The result is a read-only view of the live list, not a copy, so later adds and removes
        // show through it.
        return Collections.unmodifiableList(rootsList_);
    }

    public AppServerRoots getIdeAppServerRoots() {
        synchronized (rootsList_) {
            // Returns the first group whose isIdeDefault is true, or null. The base AppServerRoots
            // always answers false.
            for (AppServerRoots roots : getAppServerRoots())
                if (roots.isIdeDefault())
                    return roots;
            return null;
        }
    }

    public static interface Initializer {
        public void initialize(AppServerNavigatorModel model);
    }

    public void setInitializer(Initializer initializer) {
        initializer_ = initializer;
    }

    protected List<Element> loadChildren() {
        synchronized (rootsList_) {
            // The copy keeps the child list fixed even if groups are added later.
            return new ArrayList<Element>(getAppServerRoots());
        }
    }

    @Override
    public int size() {
        return getAppServerRoots().size();
    }

    public List<Manageable> getManageables() {
        ArrayList<Manageable> manageables = new ArrayList<Manageable>();
        synchronized (rootsList_) {
            // Reads the list directly without triggering the Initializer, so this is empty before
            // the first getAppServerRoots call.
            for (AppServerRoots s: rootsList_)
                manageables.add(s.getManageable());
        }
        return manageables;
    }
    
    /**
     * Return the icon used to represent the navigator model.
     * @return The navigator model icon.
     */
    @Override
    public Icon getIcon()
    {
      if (icon_ == null)
        synchronized (this)
        { if (icon_ == null)
          {
            icon_ = OracleIcons.getIcon("applicationserver_qualifier.png");
          } 
        }
      return icon_;
    }

    /**
     * Return the short label used to identify the navigator model.
     * @return The navigator model short label.
     */
    @Override
    public String getShortLabel()
    {
      return AsNavArb.get("ASNAV");
    }

    private ArrayList<AppServerRoots> rootsList_ = new ArrayList();
    private boolean initialized_ = false;
    private Initializer initializer_ = null;
    private Icon icon_;
}
