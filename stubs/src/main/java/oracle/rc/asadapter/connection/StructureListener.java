// Stand-in for the application server adapter's StructureListener.
package oracle.rc.asadapter.connection;

public interface StructureListener {
  void structureChanged(StructureChangeEvent event);
}
