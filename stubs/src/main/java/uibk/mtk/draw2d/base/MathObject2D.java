// Stands in for the uibk.mtk toolkit: what a MathPanel2D draws.
package uibk.mtk.draw2d.base;

import java.awt.Color;
import java.awt.Graphics2D;

public abstract class MathObject2D {
    Color color = Color.black;
    boolean visible = true;

    public void setColor(Color color) {
        this.color = color;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** Draws the object in pixels of the scene, in its colour. */
    protected abstract void paint(Graphics2D g, Scene2D scene);
}
