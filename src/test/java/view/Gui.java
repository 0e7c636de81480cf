package view;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;

import app.util.LicenseManager;

/**
 * Drives the windows from a test: runs code on the event thread and waits for what it opens.
 */
final class Gui {

    /**
     * Starts the program as `java -jar` does, once for all tests, and returns its window.
     */
    static synchronized MetaCleanMain main() throws Exception {
        // Synchronized and checked for null so that test classes sharing the JVM start the program
        // only once, even if two of them reach this together.
        if (MetaCleanMain.instance == null) {
            MetaCleanMain.main(new String[0]);
            // main may return before its window is on screen, so this waits until the instance
            // exists and shows.
            await(() -> MetaCleanMain.instance != null && MetaCleanMain.instance.isShowing());
        }
        return MetaCleanMain.instance;
    }

    /**
     * The entries of a list, read on the event thread.
     */
    static List<Object> items(JList list) throws Exception {
        // The model is read on the event thread so the program cannot change it partway through
        // the loop.
        return edt(() -> {
            List<Object> items = new ArrayList<>();
            for (int i = 0; i < list.getModel().getSize(); i++) {
                items.add(list.getModel().getElementAt(i));
            }
            return items;
        });
    }

    /**
     * A licence that leaves out the PDF family, for the branches that follow the licence; the
     * test puts the running one back.
     */
    static LicenseManager withoutPdf() throws Exception {
        LicenseManager noPdf = new LicenseManager();
        // Only this fresh instance has writeAllowed set to false; the running licence is untouched
        // until a test assigns this one.
        Field pdfAllowed = LicenseManager.class.getDeclaredField("writeAllowed");
        pdfAllowed.setAccessible(true);
        pdfAllowed.setBoolean(noPdf, false);
        return noPdf;
    }

    /**
     * Runs c on the event thread and blocks until it ends, then rethrows its checked or runtime
     * exception on the test thread. Errors such as failed assertions are not caught here, so
     * invokeAndWait wraps them. It must not be called from the event thread.
     */
    static <T> T edt(Callable<T> c) throws Exception {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Exception> error = new AtomicReference<>();
        EventQueue.invokeAndWait(() -> {
            try {
                result.set(c.call());
            } catch (Exception e) {
                error.set(e);
            }
        });
        if (error.get() != null) {
            throw error.get();
        }
        return result.get();
    }

    static void edt(Runnable r) throws Exception {
        EventQueue.invokeAndWait(r);
    }

    /**
     * Runs `r` on the event thread without waiting: for actions that open a modal dialog.
     */
    static void later(Runnable r) {
        // invokeAndWait would block until the modal dialog closed, but only the waiting test can
        // close it.
        EventQueue.invokeLater(r);
    }

    static void await(BooleanSupplier condition) throws Exception {
        // Polls up to 300 times with 50 ms between tries, so it fails after about 15 s. The
        // condition is checked on the event thread each time.
        for (int i = 0; i < 300; i++) {
            if (edt(() -> condition.getAsBoolean())) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    /**
     * The first showing window of the type, once one shows.
     */
    static <W extends Window> W window(Class<W> type) throws Exception {
        return window(type, w -> true);
    }

    static <W extends Window> W window(Class<W> type, Predicate<W> test) throws Exception {
        AtomicReference<W> found = new AtomicReference<>();
        await(() -> {
            // Returns the first match in the order of Window.getWindows(). Windows that are
            // disposed or hidden are skipped by the isShowing check.
            for (Window w : Window.getWindows()) {
                if (type.isInstance(w) && w.isShowing() && test.test(type.cast(w))) {
                    found.set(type.cast(w));
                    return true;
                }
            }
            return false;
        });
        return found.get();
    }

    /**
     * Waits for a message dialog, closes it and returns its message.
     */
    static String message() throws Exception {
        // String.valueOf handles a message that is not a String. A null message becomes "null".
        JDialog dialog = window(JDialog.class, d -> find(d, JOptionPane.class) != null);
        String text = String.valueOf(find(dialog, JOptionPane.class).getMessage());
        edt(() -> dialog.dispose());
        return text;
    }

    /**
     * Searches depth first and returns the first match in component order, or null if there is
     * none. The root itself is never tested.
     */
    static <C extends Component> C find(Container root, Class<C> type) {
        for (Component c : root.getComponents()) {
            if (type.isInstance(c)) {
                return type.cast(c);
            }
            if (c instanceof Container) {
                C inner = find((Container) c, type);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    static JButton button(Container root, String text) {
        for (Component c : root.getComponents()) {
            // The label must match exactly, including case. A button with a null text never
            // matches.
            if (c instanceof JButton && text.equals(((JButton) c).getText())) {
                return (JButton) c;
            }
            if (c instanceof Container) {
                JButton inner = button((Container) c, text);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }
}
