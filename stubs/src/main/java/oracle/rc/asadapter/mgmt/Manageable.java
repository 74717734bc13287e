// Stand-in for the application server adapter's Manageable: an object of the server.
package oracle.rc.asadapter.mgmt;

public interface Manageable {
}
