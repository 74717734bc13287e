// Stand-in for the application server adapter's environment: what a connection's context is made
// from, kept in the environment table.
package oracle.rc.asadapter.context;

import java.util.Map;

import oracle.adf.share.jndi.AdfJndiContext;

public class EnvironmentConstants {
  public static final String FILTER_MANAGEABLE_OBJECTS = "manageable";
  private static final String PREFIX = "oracle.rc.asadapter.";
  private final Map<Object, Object> env_;

  private EnvironmentConstants(Map<Object, Object> env) {
    env_ = env;
  }

  public static EnvironmentConstants getInstance(Map env) {
    return new EnvironmentConstants(env);
  }

  public void setConnectionId(String connectionId) {
    env_.put(PREFIX + "connectionId", connectionId);
  }

  public String getConnectionId() {
    return (String) env_.get(PREFIX + "connectionId");
  }

  public void setConnectionContext(AdfJndiContext context) {
    env_.put(PREFIX + "connectionContext", context);
  }

  public AdfJndiContext getConnectionContext() {
    return (AdfJndiContext) env_.get(PREFIX + "connectionContext");
  }

  public void setGlobalFilter(String filter) {
    env_.put(PREFIX + "globalFilter", filter);
  }

  public void setContextConfigurator(RTContextConfigurator configurator) {
    env_.put(PREFIX + "contextConfigurator", configurator);
  }
}
