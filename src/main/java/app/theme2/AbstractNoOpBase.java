/*
 * Base for FormatFinder types whose reportNoMatch does nothing and cannot be overridden by
 * subclasses.
 */
package app.theme2;

public abstract class AbstractNoOpBase implements FormatFinder {
   @Override
   public final void reportNoMatch() {}
}
