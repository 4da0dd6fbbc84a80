/*
 * Shared instances made when the class loads: the NekoUI logger, the English translator and the
 * game version text.
 */
package org.bridazo.nekoui.core;

import org.bridazo.nekoui.utils.Logger;
import org.bridazo.nekoui.utils.Translator;

public class Constants {
    public static final Logger LOG = new Logger("NekoUI");
    public static final Translator TRANSLATOR = new Translator();
    public static final String MCVersion = "1.21.1";
}
