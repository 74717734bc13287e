// Stand-in for the resource catalog's registry of contexts: the Resource Palette is the one.
package oracle.jdeveloper.rescat2;

import oracle.jdeveloper.rescat2.nodes.RescatContext;

public class RescatContextRegistry {
  private static final RescatContextRegistry instance_ = new RescatContextRegistry();

  public static RescatContextRegistry getInstance() {
    return instance_;
  }

  public RescatContext getResourcePaletteContext() {
    return RescatContext.getInstance();
  }

  public String getContextName(RescatContext context) {
    return context.toString();
  }
}
