/*
 * Contract for nodes whose contents can be reloaded on demand.
 */
package oracle.jdeveloper.asnav.nodes;

public interface Refreshable {

    public void refresh();

}
