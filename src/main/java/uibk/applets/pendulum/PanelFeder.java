package uibk.applets.pendulum;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTextField;

import uibk.mtk.lang.Messages;
import uibk.mtk.swing.base.MPanel;

/**
 * Position of the spring (konfig 3); Enter in the field takes its value.
 */
public class PanelFeder extends MPanel implements ActionListener {
    private final AppletPendulum main;

    /**
     * distance of the spring's ends from the pivots along the strings
     */
    public double federPos = 0.5;

    final JTextField feld = new JTextField(String.valueOf(federPos), 5);

    PanelFeder(AppletPendulum main) {
        this.main = main;
        setBorder(BorderFactory.createTitledBorder(Messages.getString(AppletPendulum.BUNDLE, "PanelFeder.0"))); //$NON-NLS-1$
        add(new JLabel(Messages.getString(AppletPendulum.BUNDLE, "PanelFeder.1"))); //$NON-NLS-1$
        add(feld);
        feld.addActionListener(this);
    }

    public void actionPerformed(ActionEvent ev) {
        federPos = main.lesen(feld, federPos, false);
    }
}
