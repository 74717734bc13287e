// Stand-in for the resource catalog's node of one connection.
package oracle.jdeveloper.rescat2.nodes;

import oracle.ide.model.DefaultElement;

public class RepositoryRootNode extends DefaultElement {
  private final RescatContext context_;
  private final String connectionId_;

  public RepositoryRootNode(RescatContext context, String connectionId) {
    context_ = context;
    connectionId_ = connectionId;
  }

  public String getConnectionId() {
    return connectionId_;
  }

  public RescatContext getRescatContext() {
    return context_;
  }

  public Object getData() {
    return connectionId_;
  }
}
