/*
 * Wraps a DocumentFile so a granted tree Uri can be opened, and files in it created, found,
 * checked and deleted. Each factory or lookup returns a new wrapper, or null where the underlying
 * call yields null.
 */
package app.storage;

import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

/** A file or folder in a document tree the user granted, such as the recording folder. */
public class DocumentFileHandle {
    private final DocumentFile file;

    private DocumentFileHandle(DocumentFile file) {
        this.file = file;
    }

    /**
     * Maps null to null, so a failed creation or lookup reaches callers as a null handle rather
     * than an empty wrapper.
     */
    private static DocumentFileHandle of(DocumentFile file) {
        return file == null ? null : new DocumentFileHandle(file);
    }

    public static DocumentFileHandle fromUri(Context context, Uri treeUri) {
        return of(DocumentFile.fromTreeUri(context, treeUri));
    }

    public DocumentFileHandle createFile(String mimeType, String name) {
        return of(file.createFile(mimeType, name));
    }

    public DocumentFileHandle findFile(String name) {
        return of(file.findFile(name));
    }

    public boolean exists() {
        return file.exists();
    }

    public boolean delete() {
        return file.delete();
    }
}
