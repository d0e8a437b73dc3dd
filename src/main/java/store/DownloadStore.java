/*
 * Keeps a list of download entries that is read once from a serialized file during construction
 * and written back whole by save. Each subclass picks the file name, and App.instance must already
 * exist.
 */
package store;

import com.ralledor.downloader.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import entities.DownloadItem;

/** A list of downloads kept in a file of the app's files dir. */
public abstract class DownloadStore {
    /**
     * The list starts empty and stays empty when the file is missing or cannot be read, because
     * the assignment in the constructor is then skipped.
     */
    public List<DownloadItem> items = new ArrayList<>();
    final File file;

    @SuppressWarnings("unchecked")
    DownloadStore(String fileName) {
        file = new File(App.instance.getFilesDir(), fileName);
        if (!file.exists()) return;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            items = (List<DownloadItem>) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            App.log(e);
        }
    }

    public void save() {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            // Writes an ArrayList copy, so the stored type is the same whatever list items was
            // replaced with.
            out.writeObject(new ArrayList<>(items));
        } catch (IOException e) {
            App.log(e);
        }
    }
}
