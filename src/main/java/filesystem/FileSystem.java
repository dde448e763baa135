package filesystem;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import u7.b0_2;
import u7.z_2;

/**
 * Abstracts file access behind java.io.File paths so each operation can be given another
 * implementation; SYSTEM is the shared default.
 */
public interface FileSystem {
    FileSystem SYSTEM = new SystemFileSystem();

    void createDirectories(File path);

    b0_2 source(File path) throws FileNotFoundException;

    z_2 sink(File path) throws FileNotFoundException;

    void delete(File path) throws IOException;

    z_2 appendingSink(File path) throws FileNotFoundException;

    boolean exists(File path);

    long size(File path);

    void rename(File from, File to);
}
