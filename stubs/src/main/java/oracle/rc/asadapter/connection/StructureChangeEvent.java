// Stand-in for the application server adapter's structure change event.
package oracle.rc.asadapter.connection;

public class StructureChangeEvent extends AsAdapterEvent {
  public StructureChangeEvent(Object source) {
    super(source);
  }
}
