// Stand-in for the IDE's naming helpers: one in-process naming context; bind replaces what was
// bound, lookup answers null for an unbound name.
package oracle.javatools.jndi;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;

import oracle.adf.share.jndi.AdfJndiContext;

public final class Names {
  private static Context context_;

  private Names() {
  }

  public static synchronized Context newInitialContext() {
    try {
      if (context_ == null) {
        context_ = new AdfJndiContext();
      }
      return context_;
    } catch (NamingException e) {
      throw new IllegalStateException(e);
    }
  }

  public static void bind(Context context, String name, Object object) {
    try {
      context.rebind(name, object);
    } catch (NamingException e) {
      throw new IllegalStateException(e);
    }
  }

  public static Object lookup(Context context, String name) {
    try {
      return context.lookup(name);
    } catch (NameNotFoundException e) {
      return null;
    } catch (NamingException e) {
      throw new IllegalStateException(e);
    }
  }
}
