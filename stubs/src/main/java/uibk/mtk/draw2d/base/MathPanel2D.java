// Stands in for the uibk.mtk toolkit: a panel that draws MathObject2Ds and a report line.
package uibk.mtk.draw2d.base;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import uibk.mtk.swing.base.MPanel;

public class MathPanel2D extends MPanel {
    private final Scene2D scene = new Scene2D(this);
    private final List<MathObject2D> objects = new CopyOnWriteArrayList<>();
    private String report = "";

    public MathPanel2D() {
        setBackground(Color.white);
    }

    public Scene2D getScene2d() {
        return scene;
    }

    /** Objects are painted in the order added. */
    public void add(MathObject2D... objects) {
        this.objects.addAll(List.of(objects));
    }

    /** Objects are mapped from the scene as they are painted. */
    public void requestRecompute(boolean all) {
        repaint();
    }

    public void report(String text) {
        report = text;
        repaint();
    }

    public void reportError(Exception ex) {
        report(String.valueOf(ex.getMessage()));
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        for (MathObject2D object : objects) {
            if (object.visible) {
                g2.setColor(object.color);
                object.paint(g2, scene);
            }
        }
        g2.setColor(Color.black);
        g2.drawString(report, 4, getHeight() - 4);
        g2.dispose();
    }
}
