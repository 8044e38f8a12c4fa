// Stands in for the uibk.mtk toolkit: a button with a text.
package uibk.mtk.swing.base;

import javax.swing.JButton;

public class Button extends JButton {
    public Button(String text) {
        super(text);
    }
}
