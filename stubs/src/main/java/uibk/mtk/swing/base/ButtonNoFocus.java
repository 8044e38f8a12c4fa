// Stands in for the uibk.mtk toolkit: a button with an icon that takes no focus.
package uibk.mtk.swing.base;

import javax.swing.Icon;
import javax.swing.JButton;

public class ButtonNoFocus extends JButton {
    public ButtonNoFocus(Icon icon) {
        super(icon);
        setFocusable(false);
    }
}
