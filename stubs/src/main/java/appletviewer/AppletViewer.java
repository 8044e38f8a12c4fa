// Stands in for a browser's applet viewer, the host of an applet, which Java 17 does not ship.
package appletviewer;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Shows an applet in a window: the arguments are the applet's class name, then its parameters as
 * name=value.
 */
public class AppletViewer {
    public static void main(String[] args) throws Exception {
        Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        Map<String, String> parameters = new HashMap<>();
        for (int i = 1; i < args.length; i++) {
            String[] parameter = args[i].split("=", 2);
            parameters.put(parameter[0], parameter[1]);
        }
        applet.setStub(new AppletStub() {
            public boolean isActive() {
                return true;
            }

            public URL getDocumentBase() {
                return null;
            }

            public URL getCodeBase() {
                return null;
            }

            public String getParameter(String name) {
                return parameters.get(name);
            }

            public AppletContext getAppletContext() {
                return null;
            }

            public void appletResize(int width, int height) {
            }
        });
        SwingUtilities.invokeLater(() -> {
            JFrame frame = new JFrame(args[0]);
            frame.add(applet);
            frame.setSize(900, 650);
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.addWindowListener(new WindowAdapter() {
                @Override
                public void windowClosing(WindowEvent e) {
                    applet.stop();
                    applet.destroy();
                }
            });
            // As in a browser, the applet has its size before init().
            frame.setVisible(true);
            applet.init();
            applet.start();
        });
    }
}
