/*
 * Tree node for one server connection, wrapping its RootManageableContext. The constructor
 * registers a listener on the session's connection context for the object named like this context,
 * and any change to that object refreshes the node. release undoes this: it removes the listener
 * and then closes the context. delete hands the connection id to the owning AppServerRoots, which
 * removes that provider from the store and saves it.
 */
package oracle.jdeveloper.asnav.model;

import javax.naming.NamingException;
import javax.naming.event.EventContext;
import javax.naming.event.NamingEvent;
import javax.naming.event.NamingExceptionEvent;
import javax.naming.event.NamingListener;
import javax.naming.event.ObjectChangeListener;
import javax.swing.Icon;

import oracle.adf.rc.core.RCInstance;
import oracle.adf.rc.exception.CatalogException;
import oracle.javatools.icons.OracleIcons;
import oracle.jdeveloper.asnav.nodes.AppServerManageableFolder;
import oracle.jdeveloper.asnav.nodes.Deletable;
import oracle.jdeveloper.asnav.nodes.Refreshable;
import oracle.rc.asadapter.context.RootManageableContext;

//
// -- connection root 
//
public class AppServerRoot extends AppServerManageableFolder
        implements Refreshable, Deletable {
    public AppServerRoot(RootManageableContext asRootContext, AppServerRoots roots) {
        super(asRootContext);
        roots_ = roots;
        // The listener is added in the constructor, so each instance needs release later to
        // deregister it.
        addAspListener();
    }

    @Override public RootManageableContext getManageable() {
        return (RootManageableContext)super.getManageable();
    } 
    
    protected void refreshFolder() {
        // The cache is cleared first so that reloadChildren fetches fresh children instead of
        // cached ones.
        getManageable().invalidateCache();
        super.reloadChildren();
    }
    
    private void addAspListener() {
        RCInstance instance = roots_.getRcSession().getRCInstance();
        try {
            EventContext ctx = instance.getConnectionContext();
            ctx.addNamingListener(getManageable().getName(), 
                                                    EventContext.OBJECT_SCOPE, 
                                                    aspListener_);
        } catch (CatalogException e) {
            e.printStackTrace();
        } catch  (NamingException e) {
            e.printStackTrace();
        }        
    }

    public void delete() {
        roots_.delete(getManageable().getConnectionId());
    }
    
    private void removeAspListener() {
        RCInstance instance = roots_.getRcSession().getRCInstance();
        try {
            EventContext ctx = instance.getConnectionContext();
            // The listener is removed by instance, so no name is needed here.
            ctx.removeNamingListener(aspListener_);
        } catch (CatalogException e) {
            e.printStackTrace();
        } catch  (NamingException e) {
            e.printStackTrace();
        }   
    }
    
    public AppServerRoots getAppServerRoots() { return roots_; }
    
    void release() { 
        // The listener is removed before the context closes, so a late change event cannot refresh
        // a closed context.
        removeAspListener(); 
        getManageable().close();
    }
    
    final AppServerRoots roots_;
    Icon icon_;
    static final String ICON_FILE = "/oracle/jdeveloper/asnav/res/applicationserver_qualifier.png";
    
    final NamingListener aspListener_ = new ObjectChangeListener() {
        public void objectChanged(NamingEvent evt) { 
            AppServerRoot.this.refresh();
        }
        // Naming errors reported to this listener are ignored.
        public void namingExceptionThrown(NamingExceptionEvent evt) { }
    };
    
    /**
     * Return the icon used to represent the connection root node.
     * @return The connection root node icon.
     */
    @Override
    public Icon getIcon()
    {
      if (icon_ == null)
        synchronized (this)
        { if (icon_ == null)
          {
            icon_ = OracleIcons.getIcon("applicationserverconn.png");
          } 
        }
      return icon_;
    }
    
    /**
     * Return the short label used to identify the connection root node.
     * @return The connection root node short label.
     */
    @Override
    public String getShortLabel()
    {
      // This is the same name the listener was registered under.
      return getManageable().getName();
    }
}
