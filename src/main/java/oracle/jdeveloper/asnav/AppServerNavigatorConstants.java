package oracle.jdeveloper.asnav;

import oracle.ide.Ide;

/**
 * This interface contains common definitions used by AS Navigator
 */
public interface AppServerNavigatorConstants {

  // Definitions used for separating commands in the Node context menu.
  // A section represents a group of commands separated by separator(s) when
  // displayed in the context menu.
  public static final float SECTION_NEW = 10f;
  /**
   * The section weights are spaced apart so further groups can sit between them.
   */
  public static final float SECTION_IMPORTEXPORT = 20f;
  public static final float SECTION_REFRESH = 30f;
  public static final float SECTION_TOOLS = 50f;
  public static final float SECTION_DELETE = 80f;
  public static final float SECTION_PROPERTIES = 100f;
  /**
   * findCmdID only looks up an existing id, while the ids below are created if absent.
   */
  public static final int LAUNCH_ADMIN_CONSOLE_CMD_ID = Ide.findCmdID("ASNav.LAUNCH_ADMIN_CONSOLE");
  
	public final static int START_CMD_ID = Ide.findOrCreateCmdID("j2ee-start-application");
	public final static int STOP_CMD_ID = Ide.findOrCreateCmdID("j2ee-stop-application");
	public final static int UNDEPLOY_CMD_ID = Ide.findOrCreateCmdID("j2ee-undeploy-application");
	/**
	 * These fixed ids are compared against action.getCommandId(), so they must equal the ids of
	 * the IDE's own actions.
	 */
	public final static int REFRESH_CMD_ID = 51;
	public final static int DELETE_CMD_ID = 20;
	public final static int PROPERTIES_CMD_ID = 56;

}
