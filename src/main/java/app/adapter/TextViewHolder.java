/*
 * Declares an empty holder type with no fields or behavior.
 */
package app.adapter;

public class TextViewHolder {
}
