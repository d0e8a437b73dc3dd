/*
 * Something that can produce a character sequence for display through render.
 */
package items;

public interface BaseItem {
    CharSequence render();
}
