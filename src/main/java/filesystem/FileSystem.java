/*
 * Declares file operations on java.io.File paths, with reads and writes given as okio Source and
 * Sink streams. SYSTEM holds one shared instance for callers that need no other implementation.
 */
package filesystem;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import okio.Sink;
import okio.Source;

public interface FileSystem {
    FileSystem SYSTEM = new SystemFileSystem();

    void createDirectories(File path);

    Source source(File path) throws FileNotFoundException;

    Sink sink(File path) throws FileNotFoundException;

    void delete(File path) throws IOException;

    Sink appendingSink(File path) throws FileNotFoundException;

    boolean exists(File path);

    long size(File path);

    void rename(File from, File to);
}
