/*
 * Plain holder that VideoSearchThread fills for each video it finds. size is -1 when the server
 * reports no length.
 */
package download;

/** A video found on a page: its url, name (the page title), type (extension), size and page url. */
public class VideoFormat {
    public String url, name, type, page;
    public long size;
}
