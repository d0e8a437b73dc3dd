/*
 * Single-method callback that receives either an item or an error as an untyped Object.
 */
package app.rx;

/** Receives one value (an item or an error) from an observer. */
public interface Consumer {
    void accept(Object value);
}
