/*
 * Declares a nested Content type with no state or behavior of its own.
 */
package app.browser;

/** A dialog of the browser; NoOpDialogClickListener takes its content as the owner of a button. */
public class BrowserDialog {
    public static class Content {
    }
}
