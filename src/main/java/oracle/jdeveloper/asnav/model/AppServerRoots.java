package oracle.jdeveloper.asnav.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.naming.Binding;
import javax.naming.event.NamespaceChangeListener;
import javax.naming.event.NamingEvent;
import javax.naming.event.NamingExceptionEvent;
import javax.swing.Icon;

import oracle.adf.rc.core.RCInstance;
import oracle.adf.rc.core.RCSession;
import oracle.adf.rc.exception.CatalogException;
import oracle.adf.share.jndi.AdfJndiContext;
import oracle.ide.model.Element;
import oracle.javatools.icons.OracleIcons;
import oracle.jdeveloper.asnav.nodes.DefaultManageableFolder;
import oracle.jdeveloper.asnav.nodes.ElementFactories;
import oracle.jdeveloper.asnav.nodes.ExceptionElement;
import oracle.jdeveloper.asnav.nodes.Refreshable;
import oracle.rc.asadapter.connection.AppServerConnectionType;
import oracle.rc.asadapter.connection.AppServerProvider;
import oracle.rc.asadapter.connection.ContextAdapter;
import oracle.rc.asadapter.context.RootManageableContext;
import oracle.rc.asadapter.mgmt.CompositeManageable;
import oracle.rc.asadapter.mgmt.Manageable;

//
// top-level node in AppServer navigator
//
// AppServerRoots (e.g. "JDeveloper Managed" or rcbundle.jar)
//       AppServerRoot (connection root, e.g. jdev1212)  
//           AppServerManageable (e.g. domains, instances, composites, db-connections, webapps, etc.)
//           ... navigate down (lazily) ...
//
public class AppServerRoots extends DefaultManageableFolder implements Refreshable, CompositeManageable {
    public AppServerRoots(String name, RCSession session) {
        // Super gets null because this cannot be passed to a super constructor. The namespace
        // listener is attached immediately so no connection change is missed.
        super(null);
        setManageable(this);
        displayName_ = name;
        rcSession_ = session;
        contextFactory_ = new AppServerContextFactory(session);
        addConnectionContextListener();
    }

    /**
     * true for the IDE model's default AppServerRoots -- i.e. "JDeveloper Managed"
     */
    public boolean isIdeDefault()  { return false; }

    public  Collection<AppServerRoot> getAppServerRootList() {
        maybeCreateContexts();
        ArrayList<AppServerRoot> ret = new ArrayList();
        // Connections whose context failed to build are ExceptionElements and are left out here.
        synchronized(this) {
            for (Element e : contexts_.values()) {
                if (e instanceof AppServerRoot)
                    ret.add((AppServerRoot)e);
            }
        }
        return ret;
    }
    
    public AppServerContextFactory getContextFactory() { return contextFactory_; }
    
    public RootManageableContext getContextByName(String name) {
        maybeCreateContexts();
        synchronized(this) {
            Element e = contexts_.get(name);
            // For an unknown or failed name, this throws AssertionError when assertions are
            // enabled and otherwise returns null.
            assert(e instanceof AppServerRoot);
            if (e instanceof AppServerRoot) {
                AppServerRoot root = (AppServerRoot)e;
                return root.getManageable();
            }
            return null;
        }
    }
    
    public RCSession getRCSession() { return rcSession_; }    
    
    public String getName() {
        return displayName_;
    }
    
    @Override
    public void refresh() {
        // Clearing the flag forces contexts_ to be rebuilt from the stored connections before the
        // folder reloads.
        contextsCreated_ = false;
        maybeCreateContexts();
        // now the AppServerRoot children
        super.refresh();
    }
    
    public void delete(String name) {
        RCInstance instance = rcSession_.getRCInstance();
        try {
            AdfJndiContext ctx = instance.getConnectionContext();
            ContextAdapter asConnections = new ContextAdapter(ctx);
            // The saved removal raises a namespace event, and NsChangeListener drops the child
            // node. A CatalogException is only printed, and nothing is removed.
            asConnections.removeAppServerProvider(name);
            asConnections.save();
            fireStructureChanged();
        } catch (CatalogException e) {
            e.printErrorMessage();
        }
    }
    //
    // internal
    //
    private void maybeCreateContexts() {
        // Fast path with no lock. Two callers can both see false; the lock on this object, taken
        // before the factory's as in add, makes their rebuilds run one after the other.
        if (contextsCreated_)
            return;
        synchronized(this) {
            // The old entries are released, so their listeners and contexts do not outlive them.
            for (String name : new ArrayList<String>(contexts_.keySet()))
                remove(name);

            RCInstance instance = rcSession_.getRCInstance();
            // If the connection store cannot be read, the error is printed and the map stays empty
            // but is still marked as created.
            try {
                AdfJndiContext connCtx = instance.getConnectionContext();
                ContextAdapter asConnections = new ContextAdapter(connCtx);
                for (Map.Entry<String, AppServerProvider> e :
                     asConnections.getAppServerProviders()) {
                    add(e.getKey());
                }
            } catch (CatalogException e) {
                e.printErrorMessage();
            }        
        }
        // The volatile write comes after the map is filled, so a caller that sees true also sees
        // the entries.
        contextsCreated_ = true;
        fireStructureChanged();
    }

    // constructs an AppServerRoot
    private synchronized void add(String name) {
        AppServerContextFactory factory = getContextFactory();
        synchronized(factory) {
            // The lock order is this object, then the factory, the same monitor that create()
            // holds. Any failure, including a failed cast, is stored under the name as an
            // ExceptionElement so the error shows as a node. An entry already under the name is
            // released first.
            remove(name);
            try {
                // note: the factory has all the connection specific logic
                RootManageableContext rootCtx = (RootManageableContext) factory.create(name);
                Element rootElement = ElementFactories.getInstance().create(rootCtx, this);
                // LinkedHashMap keeps children in the order connections were added.
                contexts_.put(name, rootElement);
            } catch (Exception e) {
                contexts_.put(name, new ExceptionElement(name, e));
            }
        }
    }
    
    private synchronized void remove(String name) {
        Element e = contexts_.remove(name);
        // Only AppServerRoot entries hold a listener and an open context to release. Error entries
        // are simply dropped.
        if (e instanceof AppServerRoot)
            ((AppServerRoot)e).release();
    }    
    
    RCSession getRcSession() { return rcSession_; }
    
    private  synchronized void addConnectionContextListener() {
      RCInstance rcInstance = rcSession_.getRCInstance();
      try {
          AdfJndiContext connCtx = rcInstance.getConnectionContext();
          ContextAdapter adapter = new ContextAdapter(connCtx);      
          // Connection additions, removals and renames in the store reach NsChangeListener and
          // update the children.
          adapter.addContextListener(nsListener_);      
        } catch (CatalogException e) {
          e.printStackTrace();
        }
    }

    /**
     * Return the icon used to represent the connection roots node.
     * @return The connection roots node icon.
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
     * Return the short label used to identify the connection roots node.
     * @return The connection roots node short label.
     */
    @Override
    public String getShortLabel()
    {
        return getName();
    }      
    
    @Override
    protected List<Element> loadChildren() {
        maybeCreateContexts();
        synchronized(this) {
            return new ArrayList<Element>(contexts_.values());
        }
    }
    
    public List<Manageable> getManageables() {
        List<Manageable> manageables = new ArrayList<Manageable>();
        for (AppServerRoot a: getAppServerRootList())
            manageables.add(a.getManageable());
        return manageables;
    }

    class NsChangeListener implements NamespaceChangeListener {
        private boolean isAppServerProvider(Binding binding) {
          // Only bindings whose class is an app server connection type count. Other connections in
          // the store are ignored.
          return AppServerConnectionType.instanceOf (binding.getClassName ());
                
        }
        public void  objectAdded(NamingEvent evt) { 
            if (!isAppServerProvider(evt.getNewBinding()))
                return;

            // The map is built first so that add and remove work on a populated map. If the build
            // already picked up the new connection, add replaces that entry.
            AppServerRoots.this.maybeCreateContexts();
            String connId = evt.getNewBinding().getName();   
            AppServerRoots.this.add(connId);
            AppServerRoots.this.reloadChildren();
            AppServerRoots.this.fireStructureChanged();
        }
        public void  objectRemoved(NamingEvent evt) { 
            if (!isAppServerProvider(evt.getOldBinding()))
                return;
            AppServerRoots.this.maybeCreateContexts();
            String connId = evt.getOldBinding().getName();   
            AppServerRoots.this.remove(connId);
            AppServerRoots.this.reloadChildren();
            AppServerRoots.this.fireStructureChanged();
        }
        public void  objectRenamed(NamingEvent evt) { 
            if (!isAppServerProvider(evt.getOldBinding()))
                return;
            AppServerRoots.this.maybeCreateContexts();
            // A rename is handled as removing the old name and then adding the new one. If the new
            // binding is not an app server connection, only the removal happens.
            String connId = evt.getOldBinding().getName();   
            AppServerRoots.this.remove(connId);
            if (isAppServerProvider(evt.getNewBinding())) {
                connId = evt.getNewBinding().getName();
                AppServerRoots.this.add(connId);   
            }
            AppServerRoots.this.reloadChildren();
            AppServerRoots.this.fireStructureChanged();
        }
        public void namingExceptionThrown(NamingExceptionEvent evt) {}      
    }

    final String displayName_;
    final RCSession rcSession_;
    final AppServerContextFactory contextFactory_;    
    /**
     * Keyed by connection id. Values are what ElementFactories builds, or an ExceptionElement for
     * a failed connection.
     */
    final Map<String, Element> contexts_ = new LinkedHashMap<String, Element>();
    /**
     * Volatile so the unlocked check in maybeCreateContexts sees writes made by other threads.
     */
    volatile boolean contextsCreated_ = false;
    NsChangeListener nsListener_ = new NsChangeListener();
    private Icon icon_;
}
