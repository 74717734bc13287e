/*
 * Starts the IDE under the Japanese default locale and checks that the View menu entry and the
 * navigator's root label come from AsNavArb_ja.
 */
package oracle.jdeveloper.asnav;

import static oracle.jdeveloper.asnav.IdeHarness.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.ide.controller.MenuManager;
import oracle.jdeveloper.asnav.res.AsNavArb_ja;

import org.junit.jupiter.api.Test;

class JapaneseTest {
  @Test
  void labelsComeFromTheJapaneseBundle() throws Exception {
    // Set before start so that the addin's labels are looked up for this locale.
    Locale.setDefault(Locale.JAPANESE);
    start();
    ResourceBundle ja = new AsNavArb_ja();
    assertEquals(ja.getString("VIEW_ASNAV_TOOLBAR"), MenuManager.getJMenu("View").getItem(0).getText());
    onEdt(() -> MenuManager.getJMenu("View").getItem(0).doClick());
    waitFor("the Japanese root", () -> rows().equals(List.of(ja.getString("RESCATASNAV_IDE_CONNECTIONS_NODE_LABEL"))));
  }
}
