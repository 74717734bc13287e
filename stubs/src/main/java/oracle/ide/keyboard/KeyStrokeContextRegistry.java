// Stand-in for the IDE's keystroke registry: binds the keystrokes of an accelerator file to their
// commands on the main window. The file is the stand-in's own, as plain as it can be:
//   <accelerators><accelerator command="NAME" keystroke="ctrl shift S"/></accelerators>
// with keystrokes in KeyStroke.getKeyStroke syntax.
package oracle.ide.keyboard;

import java.io.IOException;
import java.io.InputStream;

import javax.swing.JComponent;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import oracle.ide.Ide;
import oracle.ide.controller.IdeAction;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class KeyStrokeContextRegistry {
  public void addAcceleratorDefinitionFile(ClassLoader loader, String path) {
    try (InputStream in = loader.getResourceAsStream(path)) {
      if (in == null) {
        throw new IllegalArgumentException("No accelerator file " + path);
      }
      NodeList entries = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
          .getElementsByTagName("accelerator");
      JRootPane root = Ide.getMainWindow().getRootPane();
      for (int i = 0; i < entries.getLength(); i++) {
        Element entry = (Element) entries.item(i);
        String command = entry.getAttribute("command");
        root.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
            .put(KeyStroke.getKeyStroke(entry.getAttribute("keystroke")), command);
        root.getActionMap().put(command, IdeAction.find(Ide.findCmdID(command)));
      }
    } catch (IOException | ParserConfigurationException | SAXException e) {
      throw new IllegalStateException("Cannot read accelerator file " + path, e);
    }
  }
}
