// Stands in for the uibk.mtk toolkit: texts from a resource bundle.
package uibk.mtk.lang;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {
    public static String getString(String bundle, String key) {
        try {
            return ResourceBundle.getBundle(bundle).getString(key);
        } catch (MissingResourceException e) {
            return '!' + key + '!';
        }
    }
}
