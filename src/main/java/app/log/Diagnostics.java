/*
 * Holds a shared java.util.logging logger, named after this class, and an AtomicBoolean flag that
 * starts false.
 */
package app.log;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

public abstract class Diagnostics {
    public static final Logger logger = Logger.getLogger(Diagnostics.class.getName());
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
}
