// Stand-in for the application server adapter's CompositeManageable: an object of the server that
// holds others.
package oracle.rc.asadapter.mgmt;

import java.util.List;

import javax.naming.NamingException;

public interface CompositeManageable extends Manageable {
  List<Manageable> getManageables() throws NamingException;
}
