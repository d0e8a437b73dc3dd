/*
 * Plain holder for a saved page's title, link and icon address, with no behavior.
 */
package app.core;

/** One row of the bookmarks, visited_pages or speeddials table. */
public class HistoryEntry {
    public String title, link, icon;
}
