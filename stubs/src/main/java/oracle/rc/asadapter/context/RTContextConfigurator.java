// Stand-in for the application server adapter's runtime context configurator.
package oracle.rc.asadapter.context;

public class RTContextConfigurator {
}
