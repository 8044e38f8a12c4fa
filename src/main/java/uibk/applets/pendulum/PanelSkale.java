/*
 * A Swing panel that edits the visible window of a diagram panel: moving it, zooming it, fitting
 * it to the plotted graphs and clearing the diagram. A small preview panel always shows the
 * diagram's limits, with a red point at their center, so a click there maps straight to diagram
 * coordinates and becomes the new center. Button commands all go through actionPerformed, which
 * computes a center and half ranges and passes them to neuZeichnen. neuZeichnen sets the diagram
 * limits, reads yMin/yMax back and calls copyCoordinates to resync the preview. The scaleXY flag,
 * set by setEnabledXY, chooses between moving both axes and scaling only y symmetrically about
 * zero.
 */
package uibk.applets.pendulum;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import uibk.mtk.draw2d.axes2d.Axes2D;
import uibk.mtk.draw2d.base.MathPanel2D;
import uibk.mtk.draw2d.base.Scene2D;
import uibk.mtk.draw2d.objects.Graph2D;
import uibk.mtk.draw2d.objects.MathPoint2D;
import uibk.mtk.geom.geom2d.CoordinateRect2D;
import uibk.mtk.lang.Messages;
import uibk.mtk.math.Rounder;
import uibk.mtk.swing.base.Button;
import uibk.mtk.swing.base.ButtonNoFocus;
import uibk.mtk.swing.base.MPanel;

/**
 * Panel for editing the coordinate scaling (moving and zooming).
 * 
 */
public class PanelSkale extends MPanel implements ActionListener {
    /**
     * Gives access to the shared report panel, the diagram data that gets cleared and the pendulum
     * animation state.
     */
    private final AppletPendulum main;

    // mathPanel and stuff for the panel showing the moving zoom panel
    private final MathPanel2D mathPanel2D = new MathPanel2D();
    /**
     * Diagram panel whose scene limits this class changes; the preview only copies from it.
     */
    private MathPanel2D mathPanel2dGraph;
    private Axes2D axes;

    /**
     * Fixed pixel size of the preview panel.
     */
    private static final int SIZEX = 150, SIZEY = 130;
    /**
     * Marker at the center of the diagram window, or at the last clicked preview position.
     */
    private MathPoint2D point;

    // buttons for zoom in and out
    private ButtonNoFocus buttonBothZoomIn, buttonBothZoomOut;

    /**
     * Zoom out multiplies the half ranges by 1.3 and zoom in divides them, e.g. a half range of 2
     * becomes 2.6 or about 1.54.
     */
    private static final double SCALEFAKTOR = 1.3;

    /**
     * True: both axes are zoomed and recentered. False: the diagram's x limits are kept and y is
     * made symmetric about zero.
     */
    private boolean scaleXY = true;
    private Button buttonNull;

    /**
     * Graphs read by autoskale; while null the fit command changes nothing.
     */
    private Graph2D[] graph;

    /**
     * lower y limit of the diagram
     */
    protected double yMin;
    /**
     * upper y limit of the diagram
     */
    protected double yMax;

    /**
     * Create a new scaling panel.
     * 
     * @param main
     *            main class
     * @param mathPanel2D
     *            diagram panel to take coordinates from
     */
    PanelSkale(AppletPendulum main, MathPanel2D mathPanel2D) {
        this.main = main;
        mathPanel2dGraph = mathPanel2D;

        initComponents();
    }

    private void initComponents() {
        setLayout(new BorderLayout());

        add(createPanelCenter(), BorderLayout.WEST);
        add(createPanelOption(), BorderLayout.CENTER);

        // Stored y limits are taken from the diagram once the panels exist; actionPerformed builds
        // its y half range from these rather than from a scene.
        yMin = mathPanel2dGraph.getScene2d().getYmin();
        yMax = mathPanel2dGraph.getScene2d().getYmax();
    }

    private MPanel createPanelCenter() {
        MPanel panelCenter = new MPanel();
        panelCenter.setLayout(new BorderLayout());
        // Setting minimum, preferred and maximum to the same size stops the WEST slot of the
        // BorderLayout from resizing the preview.
        panelCenter.setMaximumSize(new Dimension(SIZEX, SIZEY));
        panelCenter.setPreferredSize(new Dimension(SIZEX, SIZEY));
        panelCenter.setMinimumSize(new Dimension(SIZEX, SIZEY));

        TitledBorder b = BorderFactory.createTitledBorder(Messages.getString(
                "uibk.applets.pendulum.messages", "PanelZoom.1")); //$NON-NLS-1$ //$NON-NLS-2$
        panelCenter.setBorder(b);

        point = new MathPoint2D();
        point.setColor(Color.red);
        point.setVisible(true);
        point.setRadius(5);
        mathPanel2D.add(point);

        axes = new Axes2D();
        axes.setVisible(true);
        axes.setColor(Color.black);
        axes.setStyleXAxis(2);
        axes.setStyleYAxis(2);

        mathPanel2D.add(axes);

        // Limits later copied in by copyCoordinates are used without rounding and with no edge
        // added.
        mathPanel2D.getScene2d().enableRoundX(false);
        mathPanel2D.getScene2d().enableRoundY(false);
        mathPanel2D.getScene2d().setEdge(0);

        // A click recenters the diagram, and mouse movement only reports the coordinates under the
        // pointer.
        mathPanel2D.addMouseListener(new MyMouseListener());
        mathPanel2D.addMouseMotionListener(new MyMouseMotionListener());

        mathPanel2D.setToolTipText(Messages.getString(
                "uibk.applets.pendulum.messages", "PanelZomm.7")); //$NON-NLS-1$ //$NON-NLS-2$
        panelCenter.add(mathPanel2D, BorderLayout.CENTER);
        return panelCenter;
    }

    private MPanel createPanelOption() {
        MPanel panelOption = new MPanel();
        panelOption.setLayout(new BorderLayout());
        panelOption.add(createPanelSetCenter(), BorderLayout.NORTH);
        panelOption.add(createPanelSkale(), BorderLayout.CENTER);
        return panelOption;
    }

    private MPanel createPanelSkale() {
        MPanel panelSkale = new MPanel();
        TitledBorder b = BorderFactory.createTitledBorder(Messages.getString(
                "uibk.applets.pendulum.messages", "PanelZoom.2")); //$NON-NLS-1$ //$NON-NLS-2$
        panelSkale.setBorder(b);

        Border emptyB = BorderFactory.createEmptyBorder(0, 0, 5, 5);

        // get icons from the jar file
        URL urlIconPlus = getClass().getResource(
                "/uibk/mtk/swing/res/plus.gif");
        URL urlIconMinus = getClass().getResource(
                "/uibk/mtk/swing/res/minus.gif");

        buttonBothZoomIn = new ButtonNoFocus(new ImageIcon(urlIconPlus));
        buttonBothZoomIn.setActionCommand("bothzoomin"); //$NON-NLS-1$
        buttonBothZoomIn.addActionListener(this);
        buttonBothZoomIn.setBorder(emptyB);
        buttonBothZoomOut = new ButtonNoFocus(new ImageIcon(urlIconMinus));
        buttonBothZoomOut.setActionCommand("bothzoomout"); //$NON-NLS-1$
        buttonBothZoomOut.addActionListener(this);
        buttonBothZoomOut.setBorder(emptyB);
        // The zoom buttons stay disabled until setEnabledXY is called.
        buttonBothZoomIn.setEnabled(false);
        buttonBothZoomOut.setEnabled(false);

        panelSkale.add(buttonBothZoomIn);
        panelSkale.add(buttonBothZoomOut);

        return panelSkale;
    }

    private MPanel createPanelSetCenter() {
        MPanel panelSetCenter = new MPanel();
        panelSetCenter.setLayout(new BorderLayout());
        panelSetCenter.setBorder(BorderFactory.createEmptyBorder(4, 4, 10, 4));
        buttonNull = new Button(Messages.getString(
                "uibk.applets.pendulum.messages", "PanelZoom.3")); //$NON-NLS-1$ //$NON-NLS-2$

        buttonNull.setActionCommand("setCenter"); //$NON-NLS-1$
        buttonNull.addActionListener(this);

        Button buttonLoeschen = new Button(Messages.getString(
                "uibk.applets.pendulum.messages", "PanelZoom.10")); //$NON-NLS-1$ //$NON-NLS-2$
        buttonLoeschen.setActionCommand("loeschen"); //$NON-NLS-1$
        buttonLoeschen.addActionListener(this);

        Button buttonAll = new Button(Messages.getString(
                "uibk.applets.pendulum.messages", "PanelZoom.11")); //$NON-NLS-1$ //$NON-NLS-2$
        buttonAll.setActionCommand("all"); //$NON-NLS-1$
        buttonAll.addActionListener(this);

        panelSetCenter.add(buttonLoeschen, BorderLayout.NORTH);
        panelSetCenter.add(buttonNull, BorderLayout.CENTER);
        panelSetCenter.add(buttonAll, BorderLayout.SOUTH);

        return panelSetCenter;
    }

    /**
     * Handle the button actions
     */
    public void actionPerformed(ActionEvent ev) {
        // The fit runs first and then falls through to the shared recompute below, so the new
        // yMin/yMax set by autoskale decide yRange.
        if (ev.getActionCommand().equals("all")) { //$NON-NLS-1$
            autoskale();
        }

        // center of the picture
        Scene2D scene2dGraph = mathPanel2dGraph.getScene2d();
        Scene2D scene2d = mathPanel2D.getScene2d();

        double x, y, xRange, yRange;

        // Half ranges come from the diagram, and the center from the preview's lower limits plus
        // those half ranges. Because the preview holds the diagram's limits, this is the current
        // center: x 0..10 and y -2..2 give x=5, y=0, xRange=5, yRange=2.
        xRange = scene2dGraph.getCoordinates().getXRange() / 2.0;
        yRange = (yMax - yMin) / 2.0;
        x = scene2d.getXmin() + xRange;
        y = scene2d.getYmin() + yRange;

        // zoom out from current image, 1.3mal
        if (ev.getActionCommand().equals("bothzoomout")) { //$NON-NLS-1$
            yRange *= SCALEFAKTOR;

            // In y-only mode the x half range is left as is; it is not used by the else branch
            // below anyway.
            if (scaleXY) {
                xRange *= SCALEFAKTOR;
            }
            main.mathpanel2D.report(Messages.getString(
                    "uibk.applets.pendulum.messages", "PanelZoom.6")); //$NON-NLS-1$ //$NON-NLS-2$
        }

        // zoom into current image, 1/1.3
        if (ev.getActionCommand().equals("bothzoomin")) { //$NON-NLS-1$
            yRange *= 1.0 / SCALEFAKTOR;

            if (scaleXY) {
                xRange *= 1.0 / SCALEFAKTOR;
            }
            main.mathpanel2D.report(Messages.getString(
                    "uibk.applets.pendulum.messages", "PanelZoom.5")); //$NON-NLS-1$ //$NON-NLS-2$

        }

        // set center of current image
        if (ev.getActionCommand().equals("setCenter")) { //$NON-NLS-1$
            // Moves the center to the origin and keeps both half ranges.
            x = 0;
            y = 0;
            report(Messages.getString("uibk.applets.pendulum.messages", //$NON-NLS-1$
                    "PanelZoom.1") + ": ", x, y); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$

            main.mathpanel2D.report(Messages.getString(
                    "uibk.applets.pendulum.messages", "PanelZoom.3")); //$NON-NLS-1$ //$NON-NLS-2$
        }

        // For example, yMin=-1 and yMax=3 give yRange=2; in y-only mode the window then becomes y
        // from -2 to 2 over the diagram's unchanged x limits.
        if (scaleXY) {
            neuZeichnen(x - xRange, x + xRange, y - yRange, y + yRange);

        } else {
            neuZeichnen(scene2dGraph.getXmin(), scene2dGraph.getXmax(),
                    -yRange, yRange);
        }

        // Every command, including clear, has already passed through neuZeichnen here; with no
        // zoom or center change the same half ranges are simply set again.
        if (ev.getActionCommand().equals("loeschen")) { //$NON-NLS-1$
            loeschen();
        }

        // repaint explicitly while the animation is stopped
        if (main.pendel.isStop()) {
            mathPanel2dGraph.repaint();
        }

    }

    /**
     * Clears the collected diagram data and reports it.
     */
    private void loeschen() {
        main.diagramm.clear();
        main.mathpanel2D.report(Messages.getString(
                "uibk.applets.pendulum.messages", "PanelZoom.4")); //$NON-NLS-1$ //$NON-NLS-2$
    }

    private void autoskale() {

        // With no graphs, or when the first graph has at most two points, the limits are left
        // alone; only the first graph's point count is checked.
        if ((graph == null) || (graph[0].getNumberPoints() <= 2)) {
            return;
        }

        // The limits of the first graph are widened to the smallest box that holds the limits of
        // all graphs.
        CoordinateRect2D limitsC = graph[0].getLimits();
        for (int i = 1; i < graph.length; i++) {
            CoordinateRect2D tmplimits = graph[i].getLimits();

            if (tmplimits.xmin < limitsC.xmin) {
                limitsC.xmin = tmplimits.xmin;
            }
            if (tmplimits.xmax > limitsC.xmax) {
                limitsC.xmax = tmplimits.xmax;
            }

            if (tmplimits.ymin < limitsC.ymin) {
                limitsC.ymin = tmplimits.ymin;
            }
            if (tmplimits.ymax > limitsC.ymax) {
                limitsC.ymax = tmplimits.ymax;
            }

        }

        // Makes x and y cover equal ranges, starting from ymin and xmin. For x 0..4 and y -1..1 y
        // becomes -1..3; for x 0..1 and y 0..3 x becomes 0..3.
        if (scaleXY) {
            if (limitsC.getXRange() > limitsC.getYRange()) {
                yMin = limitsC.ymin;
                yMax = yMin + limitsC.getXRange();
            } else {
                yMin = limitsC.ymin;
                yMax = yMin + limitsC.getYRange();
                limitsC.xmax = limitsC.xmin + limitsC.getYRange();

            }

            // The diagram gets the fitted window here, and actionPerformed then recomputes it from
            // the center and half ranges again.
            mathPanel2dGraph.getScene2d().setLimits(limitsC.xmin, limitsC.xmax,
                    yMin, yMax);

            copyCoordinates();
        } else {
            // Only yMin/yMax change, symmetric about zero with the larger magnitude: ymin -0.5 and
            // ymax 2 give -2..2.
            if (Math.abs(limitsC.ymax) > Math.abs(limitsC.ymin)) {
                yMax = limitsC.ymax;
                yMin = -limitsC.ymax;
            } else {
                yMax = -limitsC.ymin;
                yMin = limitsC.ymin;
            }
        }
        main.mathpanel2D.report(Messages.getString(
                "uibk.applets.pendulum.messages", "PanelZoom.7")); //$NON-NLS-1$ //$NON-NLS-2$

    }

    private void neuZeichnen(double xmin, double xmax, double ymin, double ymax) {

        // yMin/yMax are read back from the scene after setting, so later zooms start from the
        // limits it actually holds.
        mathPanel2dGraph.getScene2d().setLimits(xmin, xmax, ymin, ymax);
        yMin = mathPanel2dGraph.getScene2d().getYmin();
        yMax = mathPanel2dGraph.getScene2d().getYmax();

        // The diagram is recomputed for the new window, and the preview is then resynced to match.
        mathPanel2dGraph.requestRecompute(true);
        copyCoordinates();
    }

    /**
     * Copy coordinates from the diagram panel into the zoom panel.
     */
    public void copyCoordinates() {
        Scene2D scene2dGraph = mathPanel2dGraph.getScene2d();
        Scene2D scene2d = mathPanel2D.getScene2d();

        // The preview takes the diagram's limits, so its pixel-to-coordinate mapping matches the
        // diagram window, and the point marks the window center.
        scene2d.setLimits(scene2dGraph.getCoordinates());
        point.setX(scene2dGraph.getXmin() + scene2dGraph.getXRange() / 2.0);
        point.setY(scene2dGraph.getYmin() + scene2dGraph.getYRange() / 2.0);

        mathPanel2D.repaint();
    }

    /**
     * switch between scaling both axes and scaling only the y axis
     */
    public void setEnabledXY(boolean enabled) {
        // In y-only mode the preview is hidden and the center button disabled; after the first
        // call the zoom buttons are enabled in both modes.
        axes.setVisible(true);
        buttonNull.setEnabled(enabled);

        mathPanel2D.setVisible(enabled);
        scaleXY = enabled;

        // The stored y limits are resynced because the zoom arithmetic depends on them.
        yMin = mathPanel2dGraph.getScene2d().getYmin();
        yMax = mathPanel2dGraph.getScene2d().getYmax();

        buttonBothZoomIn.setEnabled(true);
        buttonBothZoomOut.setEnabled(true);
    }

    private void report(String text, double x, double y) {
        // Values are rounded to one decimal place only for the message.
        x = Rounder.roundNumPlaces(x, 1); // round
        y = Rounder.roundNumPlaces(y, 1);

        main.mathpanel2D.report(text + "(x,y)=( " + x + " , " + y + " )");//$NON-NLS-1$ //$NON-NLS-2$ 
    }

    private class MyMouseListener extends MouseAdapter {
        @Override
        public void mouseClicked(MouseEvent ev) {
            // isEnabled here is the enclosing panel's state, so disabling the panel also stops
            // clicks in the preview.
            if (!isEnabled()) {
                return;
            }

            Scene2D scene2dGraph = mathPanel2dGraph.getScene2d();
            Scene2D scene2d = mathPanel2D.getScene2d();

            // center of the picture
            double x, y, xRange, yRange;

            // Unlike actionPerformed, the y half range comes from the diagram scene, not from
            // yMin/yMax; the window keeps its size and only moves.
            xRange = scene2dGraph.getCoordinates().getXRange() / 2.0;
            yRange = scene2dGraph.getCoordinates().getYRange() / 2.0;

            // Converted with the preview scene, which holds the diagram's limits, so the click
            // position is in diagram coordinates.
            x = scene2d.pixelToX(ev.getX());
            y = scene2d.pixelToY(ev.getY());

            point.setVisible(true);
            point.setX(x);
            point.setY(y);

            neuZeichnen(x - xRange, x + xRange, y - yRange, y + yRange);
            // The running animation repaints the diagram itself; while it is stopped, the new
            // window needs this explicit repaint.
            if (main.pendel.isStop()) {
                mathPanel2dGraph.repaint();
            }
            report(Messages.getString("uibk.applets.pendulum.messages", //$NON-NLS-1$
                    "PanelZoom.1") + ": ", x, y); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$

        }
    }

    private class MyMouseMotionListener extends MouseMotionAdapter {
        @Override
        public void mouseMoved(MouseEvent ev) {

            if (!isEnabled()) {
                return;
            }

            Scene2D scene2d = mathPanel2D.getScene2d();

            double x, y;
            x = scene2d.pixelToX(ev.getX());
            y = scene2d.pixelToY(ev.getY());

            // No prefix is added, so only the rounded coordinates under the pointer are shown.
            report("", x, y); //$NON-NLS-1$
        }
    }

    /**
     * Must be called before the fit command can change anything.
     */
    public void setGraph(Graph2D[] graph) {
        this.graph = graph;

    }
}
