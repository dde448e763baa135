/*
 * Implements the FileSystem operations directly on device storage: streams come from okio over
 * java.io.File, and the metadata calls map onto File methods. The two writers recover from a
 * missing parent directory by creating it and retrying once. delete and rename accept a missing
 * file instead of failing.
 */
package filesystem;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import okio.Okio;
import okio.Sink;
import okio.Source;

/**
 * FileSystem.SYSTEM: the device's own files through java.io.File and okio.
 */
public final class SystemFileSystem implements FileSystem {

    @Override
    public void createDirectories(File path) {
        // A directory that already exists is not an error here; the result of mkdirs is not
        // checked.
        path.mkdirs();
    }

    @Override
    public Source source(File path) throws FileNotFoundException {
        return Okio.source(path);
    }

    /**
     * Creates the missing parent directories when the first attempt finds none.
     */
    @Override
    public Sink sink(File path) throws FileNotFoundException {
        try {
            return Okio.sink(path);
        } catch (FileNotFoundException e) {
            // There is only one retry: if the parent still cannot be opened, the second Okio.sink
            // throws the FileNotFoundException to the caller.
            path.getParentFile().mkdirs();
            return Okio.sink(path);
        }
    }

    /**
     * A missing file counts as deleted; a file that stays throws.
     */
    @Override
    public void delete(File path) throws IOException {
        // delete() returns false for an absent file too, so the exists() check after it throws
        // only when the file is still there.
        if (!path.delete() && path.exists()) {
            throw new IOException("failed to delete " + path);
        }
    }

    @Override
    public Sink appendingSink(File path) throws FileNotFoundException {
        try {
            return Okio.appendingSink(path);
        } catch (FileNotFoundException e) {
            // Uses the same one-retry recovery as sink, but the reopened stream appends to the
            // file.
            path.getParentFile().mkdirs();
            return Okio.appendingSink(path);
        }
    }

    @Override
    public boolean exists(File path) {
        return path.exists();
    }

    /**
     * 0 for a missing file.
     */
    @Override
    public long size(File path) {
        return path.length();
    }

    /**
     * Replaces any file already at to; a missing from changes nothing.
     */
    @Override
    public void rename(File from, File to) {
        if (from.exists()) {
            // Clearing to first lets renameTo move from into its place.
            to.delete();
            from.renameTo(to);
        }
    }
}
