package oracle.jdeveloper.asnav.nodes;

/**
 * A Deletable implements an operation that removes the corresponding item. This is useful
 * for managed objects that can be deleted, however the mechanism by which they can be 
 * deleted is unknown.  
 */
public interface Deletable {

    /**
     * Removes the item this object represents. How the removal happens is left to the implementer.
     */
    public void delete();

}
