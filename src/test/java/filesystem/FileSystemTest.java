/*
 * Exercises FileSystem.SYSTEM inside a temporary folder, writing through okio sinks and reading
 * back through a buffered source. The single test chains its steps, so later checks depend on the
 * files that earlier steps left behind.
 */
package filesystem;

import static org.junit.Assert.*;

import java.io.File;
import java.io.IOException;

import okio.Buffer;
import okio.BufferedSource;
import okio.Okio;
import okio.Sink;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileSystemTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The byte count passed is the string length, which matches the UTF-8 size only for ASCII
     * text; closing the sink gets the bytes into the file.
     */
    private static void write(Sink sink, String text) throws IOException {
        sink.write(new Buffer().writeUtf8(text), text.length());
        sink.close();
    }

    @Test
    public void systemWritesAppendsReadsSizesRenamesAndDeletes() throws IOException {
        FileSystem fs = FileSystem.SYSTEM;
        File a = new File(tmp.getRoot(), "x/y/a.txt");
        File b = new File(tmp.getRoot(), "z/b.txt");
        // A file that does not exist reports size 0 rather than failing.
        assertEquals(0, fs.size(a));
        // Neither x nor x/y exists yet, so the test expects sink and appendingSink to create
        // missing parent directories.
        write(fs.sink(a), "hello");
        write(fs.appendingSink(a), " world");
        write(fs.appendingSink(new File(tmp.getRoot(), "new/c.txt")), "c");
        // The 5 bytes of "hello" plus the 6 of " world" make 11.
        assertEquals(11, fs.size(a));
        fs.createDirectories(b.getParentFile());
        write(fs.sink(b), "old");
        // Rename replaces the existing b that holds "old"; repeating it once a is gone must not
        // throw, and b still reads "hello world".
        fs.rename(a, b);
        assertFalse(fs.exists(a));
        fs.rename(a, b);
        try (BufferedSource in = Okio.buffer(fs.source(b))) {
            assertEquals("hello world", in.readUtf8());
        }
        // Deleting twice shows that a missing file is not an error.
        fs.delete(b);
        fs.delete(b);
        assertFalse(fs.exists(b));
        try {
            // x still holds the empty directory y, so this delete must throw.
            fs.delete(new File(tmp.getRoot(), "x"));
            fail("a non-empty directory stays");
        } catch (IOException expected) {
        }
    }
}
