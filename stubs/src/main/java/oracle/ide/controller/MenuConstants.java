// Stand-in for the IDE's menu weights and sections.
package oracle.ide.controller;

public interface MenuConstants {
  float WEIGHT_VIEW_CONNECTION_NAVIGATOR = 5f;
  float SECTION_VIEW_ALPHABETIZED_VIEWS = 10f;
}
