// Stands in for the uibk.mtk toolkit: a plain panel.
package uibk.mtk.swing.base;

import javax.swing.JPanel;

public class MPanel extends JPanel {
}
