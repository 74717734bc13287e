/*
 * Builds a JNDI context for one named application server connection. makeEnv fills a fresh
 * environment table with the connection id, the session's connection context, a filter for
 * manageable objects and a design-time configurator. create then passes that table to
 * InitialContextFactory.
 */
package oracle.jdeveloper.asnav.model;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingException;

import oracle.adf.rc.core.RCSession;
import oracle.adf.share.jndi.AdfJndiContext;
import oracle.rc.asadapter.context.EnvironmentConstants;
import oracle.rc.asadapter.context.InitialContextFactory;

/**
 * Creates a RootManageableContext (AppServerRoot) based on an AppServer Connection Context.
 */
class AppServerContextFactory {
    AppServerContextFactory(RCSession rcSession) {
        rcSession_ = rcSession;
    }

    /**
     * Synchronized on the factory, which is the same monitor AppServerRoots.add takes, so each
     * factory builds only one context at a time.
     */
    public synchronized Context create(String connId) throws NamingException {
        Hashtable env = makeEnv(connId);
        InitialContextFactory icf = new InitialContextFactory();
        return icf.getInitialContext(env);
    }

    private Hashtable makeEnv(String connId) throws NamingException {
        Hashtable env = new Hashtable(10);
        EnvironmentConstants envAdapter = EnvironmentConstants.getInstance(env);
        envAdapter.setConnectionId(connId);

        AdfJndiContext connectionCtx = rcSession_.getRCInstance().getConnectionContext();
        envAdapter.setConnectionContext(connectionCtx);
        envAdapter.setGlobalFilter(EnvironmentConstants.FILTER_MANAGEABLE_OBJECTS);
        envAdapter.setContextConfigurator(new DTContextConfigurator());
        return env;
    }

    final RCSession rcSession_;
}
