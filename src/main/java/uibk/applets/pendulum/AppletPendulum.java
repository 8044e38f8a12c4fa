package uibk.applets.pendulum;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.JApplet;
import javax.swing.JTextField;

import uibk.mtk.draw2d.base.MathPanel2D;
import uibk.mtk.draw2d.objects.MathLine2D;
import uibk.mtk.draw2d.objects.MathPoint2D;
import uibk.mtk.draw2d.objects.MathSpring2D;
import uibk.mtk.draw2d.objects.MathSquare2D;
import uibk.mtk.draw2d.objects.MathVector2D;
import uibk.mtk.lang.Messages;
import uibk.mtk.math.ode.ODESolver;
import uibk.mtk.swing.base.MPanel;

/**
 * Applet showing one pendulum (konfig 1), a double pendulum (konfig 2) or two
 * pendulums coupled by a spring (konfig 3), with a diagram of the motion.
 */
public class AppletPendulum extends JApplet {
    static final String BUNDLE = "uibk.applets.pendulum.messages"; //$NON-NLS-1$

    /**
     * colours of the first and second pendulum, in the view and the diagram
     */
    static final Color[] FARBEN = { Color.blue, Color.red };

    MathPanel2D mathpanel2D;
    Pendel pendel;
    Diagramm diagramm;
    PanelSkale panelSkale;
    PanelPendel[] panelPendel;
    PanelFeder panelFeder;
    ODESolver odeSolver;
    InteractionControl control;

    MathSquare2D[] basis;
    MathLine2D[] schnur;
    MathPoint2D[] masse;
    MathVector2D[] geschwV, beschlV;
    MathSpring2D feder;

    @Override
    public void init() {
        String parameter = getParameter("konfig"); //$NON-NLS-1$
        int konfig = parameter == null ? 1 : Integer.parseInt(parameter);
        int anzPendel = konfig == 1 ? 1 : 2;

        mathpanel2D = new MathPanel2D();
        mathpanel2D.getScene2d().setEqualScale(true);
        mathpanel2D.getScene2d().setLimits(-3, 3, -3, 1);
        basis = new MathSquare2D[anzPendel];
        schnur = new MathLine2D[anzPendel];
        masse = new MathPoint2D[anzPendel];
        geschwV = new MathVector2D[anzPendel];
        beschlV = new MathVector2D[anzPendel];
        panelPendel = new PanelPendel[anzPendel];
        for (int i = 0; i < anzPendel; i++) {
            basis[i] = new MathSquare2D();
            // konfig 3 has its pivots 2 apart; in konfig 2 the second string hangs from the first mass
            basis[i].setCoordinates(konfig == 3 ? 2 * i - 1 : 0, 0);
            basis[i].setVisible(konfig != 2 || i == 0);
            schnur[i] = new MathLine2D(0, 0, 0, 0);
            masse[i] = new MathPoint2D();
            masse[i].setColor(FARBEN[i]);
            geschwV[i] = new MathVector2D();
            geschwV[i].setColor(Color.green.darker());
            beschlV[i] = new MathVector2D();
            beschlV[i].setColor(Color.orange);
            mathpanel2D.add(schnur[i], basis[i], geschwV[i], beschlV[i], masse[i]);
            panelPendel[i] = new PanelPendel(this, i + 1, i == 0 ? 30 : 0);
        }

        diagramm = new Diagramm(anzPendel);
        panelSkale = new PanelSkale(this, diagramm.mathPanel2D);
        odeSolver = new ODESolver(new PendelDGL(this, konfig));
        control = new InteractionControl(this);
        pendel = new Pendel(this, control, konfig);
        pendel.anzPendel = anzPendel;
        pendel.setAufloesung(0.01);
        panelSkale.setGraph(diagramm.graph);

        MPanel ansichten = new MPanel();
        ansichten.setLayout(new GridLayout(1, 2));
        ansichten.add(mathpanel2D);
        ansichten.add(diagramm.mathPanel2D);
        MPanel eingaben = new MPanel();
        for (PanelPendel panel : panelPendel) {
            eingaben.add(panel);
        }
        if (konfig == 3) {
            feder = new MathSpring2D();
            mathpanel2D.add(feder);
            panelFeder = new PanelFeder(this);
            eingaben.add(panelFeder);
        }
        eingaben.add(panelSkale);
        add(ansichten);
        add(control, BorderLayout.EAST);
        add(eingaben, BorderLayout.SOUTH);
        // lay out now, so that the start state is drawn at the panel's size
        validate();

        control.diagrammWahl();
        control.reset();
    }

    @Override
    public void stop() {
        control.stop();
    }

    /**
     * The number in a text field. Text that is no number, or with positiv a
     * number not above 0, is reported and refused: the field shows alt again,
     * and alt is returned.
     */
    double lesen(JTextField feld, double alt, boolean positiv) {
        try {
            double wert = Double.parseDouble(feld.getText());
            if (!positiv || wert > 0) {
                return wert;
            }
        } catch (NumberFormatException ex) {
            // reported below
        }
        mathpanel2D.report(Messages.getString(BUNDLE, "AppletPendulum.0") + feld.getText()); //$NON-NLS-1$
        feld.setText(String.valueOf(alt));
        return alt;
    }
}
