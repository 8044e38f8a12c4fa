/*
 * Holds the mass, length and start angle of one pendulum, each in a labelled field. Enter in a
 * field parses it through AppletPendulum.lesen, which keeps the old value on bad input. PendelDGL
 * reads masse and laenge on every evaluation, so those take effect even while the pendulums run.
 * winkel is read only by InteractionControl.reset().
 */
package uibk.applets.pendulum;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTextField;

import uibk.mtk.lang.Messages;
import uibk.mtk.swing.base.MPanel;

/**
 * Mass, length and start angle of one pendulum; Enter in a field takes its
 * value.
 */
public class PanelPendel extends MPanel implements ActionListener {
    private final AppletPendulum main;

    public double masse = 20, laenge = 1;

    /**
     * start angle in degrees
     */
    public double winkel;

    final JTextField[] felder = new JTextField[3];

    PanelPendel(AppletPendulum main, int nummer, double winkel) {
        this.main = main;
        this.winkel = winkel;
        setLayout(new GridLayout(3, 2));
        setBorder(BorderFactory.createTitledBorder(Messages.getString(AppletPendulum.BUNDLE, "PanelPendel.0") //$NON-NLS-1$
                + " " + nummer)); //$NON-NLS-1$
        // The order mass, length, angle must match the indices of felder, which actionPerformed
        // relies on, and the label keys PanelPendel.1 to 3.
        double[] werte = { masse, laenge, winkel };
        for (int i = 0; i < 3; i++) {
            add(new JLabel(Messages.getString(AppletPendulum.BUNDLE, "PanelPendel." + (i + 1)))); //$NON-NLS-1$
            felder[i] = new JTextField(String.valueOf(werte[i]), 5);
            felder[i].addActionListener(this);
            add(felder[i]);
        }
    }

    public void actionPerformed(ActionEvent ev) {
        if (ev.getSource() == felder[0]) {
            // Mass and length must be above 0, because PendelDGL divides by them.
            masse = main.lesen(felder[0], masse, true);
        } else if (ev.getSource() == felder[1]) {
            laenge = main.lesen(felder[1], laenge, true);
        } else {
            // Any event that comes from neither the mass nor the length field is taken to be from
            // the angle field; any sign is allowed there.
            winkel = main.lesen(felder[2], winkel, false);
        }
    }
}
