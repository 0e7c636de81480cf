package view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.EventQueue;

import org.junit.jupiter.api.Test;

class MetaCleanMainTest {

    @Test
    void startShowsTheMainWindowWithItsList() throws Exception {
        MetaCleanMain.main(new String[0]);
        EventQueue.invokeAndWait(() -> { });
        assertTrue(MetaCleanMain.instance.isShowing());
        assertEquals("MetaCleanMain", MetaCleanMain.instance.getName());
        assertEquals(MetaCleanMain.messages.getString("ventanaPrincipal"), MetaCleanMain.instance.getTitle());
        assertTrue(MetaCleanMain.fileList.isShowing());
        assertTrue(MetaCleanMain.license.isTrial());
    }
}
