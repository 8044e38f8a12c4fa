/*
 * Builds the control column of buttons and choice boxes and routes each of their events to the
 * pendulum, the diagram and the scale panel. The start button toggles: Pendel.isStop() decides
 * whether a click starts both animations or stops them. reset() builds a fresh state from the
 * pendulum panels and draws it at once, and diagrammWahl() switches the diagram mode. The
 * constructor never touches main.pendel, because init() builds this panel before the Pendel and
 * only then calls diagrammWahl() and reset().
 */
package uibk.applets.pendulum;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;

import uibk.mtk.lang.Messages;
import uibk.mtk.swing.base.Button;
import uibk.mtk.swing.base.MPanel;

/**
 * The applet's controls: start and stop, reset, the resolution and the
 * quantity shown in the diagram.
 */
public class InteractionControl extends MPanel implements ActionListener {
    private final AppletPendulum main;

    final Button buttonStart = new Button(text(0));
    final Button buttonReset = new Button(text(2));
    /**
     * The entries are parsed as the step in actionPerformed; index 1, "0.01", matches the
     * setAufloesung(0.01) in init().
     */
    final JComboBox<String> aufloesung = new JComboBox<>(new String[] { "0.005", "0.01", "0.02" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    /**
     * The index of each entry is passed on as the Diagramm mode, 0 to 3, so the order of these
     * texts must follow the modes.
     */
    final JComboBox<String> diagrammWahl = new JComboBox<>(
            new String[] { text(5), text(6), text(7), text(8) });

    InteractionControl(AppletPendulum main) {
        this.main = main;
        // This runs before any listener is registered, so no event fires while main.pendel is
        // still null.
        aufloesung.setSelectedIndex(1);

        MPanel panel = new MPanel();
        panel.setLayout(new GridLayout(0, 1, 0, 4));
        panel.add(buttonStart);
        panel.add(buttonReset);
        panel.add(new JLabel(text(3)));
        panel.add(aufloesung);
        panel.add(new JLabel(text(4)));
        panel.add(diagrammWahl);
        add(panel);

        buttonStart.addActionListener(this);
        buttonReset.addActionListener(this);
        aufloesung.addActionListener(this);
        diagrammWahl.addActionListener(this);
    }

    private static String text(int i) {
        return Messages.getString(AppletPendulum.BUNDLE, "InteractionControl." + i); //$NON-NLS-1$
    }

    public void actionPerformed(ActionEvent ev) {
        Object quelle = ev.getSource();
        if (quelle == buttonStart && main.pendel.isStop()) {
            main.pendel.start();
            main.diagramm.start();
            buttonStart.setText(text(1));
        } else if (quelle == buttonStart) {
            stop();
        } else if (quelle == buttonReset) {
            reset();
        } else if (quelle == aufloesung) {
            main.pendel.setAufloesung(Double.parseDouble((String) aufloesung.getSelectedItem()));
        } else {
            diagrammWahl();
        }
    }

    /**
     * Stop the pendulums and the diagram.
     */
    void stop() {
        main.pendel.stop();
        main.diagramm.stop();
        buttonStart.setText(text(0));
    }

    /**
     * Stop, put the pendulums at their start angles at rest, clear the diagram
     * and draw that state.
     */
    void reset() {
        // Stopping first also puts the start label back, so the next click starts again.
        stop();
        int anzPendel = main.pendel.anzPendel;
        // The state layout is [angles..., angular velocities...]; the velocities stay 0, so the
        // pendulums start at rest. For example, konfig 3 with 30° and 0° gives {0.5236, 0, 0, 0}.
        double[] position = new double[2 * anzPendel];
        for (int i = 0; i < anzPendel; i++) {
            // Start angles are read only here, so an angle entered in a PanelPendel shows only
            // after a reset.
            position[i] = Math.toRadians(main.panelPendel[i].winkel);
        }
        main.pendel.position = position;
        main.diagramm.clear();
        // A single compute() draws the new state before any start, so the view and the diagram
        // show it at once.
        main.pendel.compute();
    }

    /**
     * Show the chosen quantity in the diagram; only the path scales both axes.
     */
    void diagrammWahl() {
        int modus = diagrammWahl.getSelectedIndex();
        main.diagramm.setModus(modus);
        // Only the path mode, 3, enables the x and y scaling.
        main.panelSkale.setEnabledXY(modus == 3);
        // This runs after setModus has set the new limits.
        main.panelSkale.copyCoordinates();
    }
}
