// Stand-in for the IDE's addin interface: the IDE calls initialize() of each addin it loads.
package oracle.ide;

public interface Addin {
  void initialize();
}
