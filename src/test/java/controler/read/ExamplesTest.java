/*
 * Runs example programs in a separate JVM. The temp folder is the working directory, and the test
 * creates files there named after the Windows paths the examples use. On a non-Windows system such
 * a path resolves to one file name containing backslashes, which the example then finds relative
 * to the working directory.
 */
package controler.read;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import controler.edit.Docs;

/**
 * Runs the three examples as the README does: in a child process whose working directory holds
 * files named after the Windows paths in their code.
 */
class ExamplesTest {

    @TempDir
    Path dir;

    private String run(String mainClass) throws Exception {
        // Surefire may pass the test class path in this property instead of java.class.path, so
        // the child gets whichever is set and sees the test classes and dependencies.
        String cp = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", cp, mainClass).directory(dir.toFile()).redirectErrorStream(true).start();
        // All output is read before waitFor, so a child that fills the pipe cannot block. Errors
        // are merged into it and shown if the exit code is not 0.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(0, p.waitFor(), out);
        return out;
    }

    @Test
    void office2007ReadsAnXlsx() throws Exception {
        Files.copy(Docs.make(dir.toFile(), "a.xlsx").toPath(),
                dir.resolve("C:\\Users\\exampleuser\\Documents\\Curriculum\\Grande.xlsx"));
        // The reader example must exit with 0 and print nothing.
        assertEquals("", run("controler.read.Office2007"));
    }

    @Test
    void exifExamplesWriteThenPrintGps() throws Exception {
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg",
                dir.resolve("C:\\Users\\exampleuser\\Pictures\\Local.jpg").toFile());
        // The write example must produce the _Modificada copy, which is then placed at the path
        // the reading example opens.
        run("controler.edit.WriteExifMetadataExample");
        Path written = dir.resolve("C:\\Users\\exampleuser\\Pictures\\Local_Modificada.jpg");
        assertTrue(Files.size(written) > 0);
        Files.copy(written, dir.resolve("C:\\Users\\exampleuser\\Pictures\\Cámara\\201001\\201001A0\\09012010041.jpg"));
        String out = run("controler.read.MetadataExample");
        assertTrue(out.contains("GPS Longitude (Degrees East): -74.0"), out);
        assertTrue(out.contains("GPS Latitude (Degrees North): 40.71"), out);
    }
}
