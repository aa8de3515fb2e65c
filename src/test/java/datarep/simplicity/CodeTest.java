package datarep.simplicity;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.MenuItem;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.io.File;
import java.nio.file.Files;

import javax.tools.ToolProvider;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import datarep.common.GroupBoxPanel;
import datarep.database.Database;
import datarep.intelligence.ScriptSource;

/**
 * The code of a document: previewed, exported, with its class methods; and a servlet document's
 * methods run from the Run menu.
 */
@Timeout(120)
class CodeTest extends ComposerUser {
    static String formName(Application app) {
        return ((ComposerPart)app.parts.elementAt(0)).getName();
    }

    /** Compiles the previewed source as the form's class, against the program's classes. */
    static void assertCompiles(Application app, String source) throws Exception {
        File out = Files.createTempDirectory("code").toFile();
        File java = new File(out, formName(app) + ".java");
        Files.write(java.toPath(), source.getBytes());
        String classes = new File(GroupBoxPanel.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-nowarn", "-cp", classes, "-d", out.getPath(), java.getPath()),
                     source);
    }

    @Test
    void previewedSourceOfEveryPartCompiles() throws Exception {
        Application app = open("Frame");
        ObjectPalette pal = app.palette;
        edt(() -> {
            ContainerPart flow = flow(app);
            for (PalettePanel tab : new PalettePanel[] {pal.layoutPalette, pal.basicPalette, pal.extendedPalette,
                                                        pal.swingPalette, pal.swingTwoPalette, pal.menuPalette})
                for (Component c : tab.getComponents())
                    if (c instanceof PaletteItem) put(app, flow, tab, ((PaletteItem)c).getKey());
            ComposerPart button = (ComposerPart)app.findPartByName("button15");
            setProperty(button, "label", "Say \"hi\"");
            setProperty((ComposerPart)app.findPartByName("listbox18"), "items", "one\ntwo");
            setProperty((ComposerPart)app.findPartByName("groupbox27"), "text", "Options");
            rename((ComposerPart)app.findPartByName("label12"), "status");
            eventCode(button, "ActionListener: actionPerformed", "status.setText(greet(evt.getActionCommand()));");
            eventCode((ComposerPart)app.parts.elementAt(0), "WindowListener: windowClosing", "dispose();");
            classCode(((FramePart)app.parts.elementAt(0)).core.classPanel, "String greet(String s) {\nreturn \"hi \" + s;\n}");
            Database db = new Database();
            db.driver = "com.pointbase.net.netJDBCDriver";
            db.url = "jdbc:pointbase://127.0.0.1/sample";
            db.getQuery(0).sql = "SELECT name FROM people";
            app.database = db;
            choose(app.menuBar.previewItem);
        });
        String source = preview(app);
        for (String line : new String[] {"button15.setLabel(\"Say \\\"hi\\\"\");", "listbox18.add(\"two\");",
                                         "new GroupBoxPanel(\"Options\")", "status.setText(greet(evt.getActionCommand()));",
                                         "public void windowClosing(WindowEvent evt) {", "String greet(String s) {",
                                         "_databaseManager.addQuery(\"query1\",\"SELECT name FROM people\");"})
            assertTrue(source.contains(line), line);
        assertCompiles(app, source);
    }

    @Test
    void exportEndsInSaveDisabledNotice() throws Exception {
        Application app = open("Frame");
        assertNotNull(chooseAndPress(app.menuBar.exportItem, SaveDisabledNotice.class));
        assertFalse(new File(dir, formName(app) + ".java").exists());
    }

    @Test
    void objectClassMethodsAppearInCode() throws Exception {
        Application app = open("Object");
        edt(() -> {
            classCode(((ObjectPart)app.parts.elementAt(0)).classPanel, "int n;\npublic int next() {\nreturn ++n;\n}");
            choose(app.menuBar.previewItem);
        });
        String source = preview(app);
        String nl = System.lineSeparator();
        assertTrue(source.contains("\tint n;" + nl + "\tpublic int next() {" + nl + "\t\treturn ++n;" + nl + "\t}"), source);
        assertCompiles(app, source);
    }

    @Test
    void servletRunMenuExecutesInitAndDestroy() throws Exception {
        Application app = open("Servlet");
        ServletPart servlet = (ServletPart)app.parts.elementAt(0);
        MethodsPanel methods = servlet.methodsPanel;
        edt(() -> {
            classCode(servlet.classMethodsPanel, "String log = \"\";\nvoid note(String s) { log = log + s; }");
            for (String method : new String[] {"init", "destroy"}) {
                methods.methodChoice.select(method);
                methods.itemStateChanged(new ItemEvent(methods.methodChoice, ItemEvent.ITEM_STATE_CHANGED, method, ItemEvent.SELECTED));
                methods.codeArea.setText("note(\"" + method + ";\");");
                methods.focusLost(new FocusEvent(methods.codeArea.getEditor(), FocusEvent.FOCUS_LOST));
            }
            for (int i = 0; i < app.menuBar.runMenu.getItemCount(); i++) {
                MenuItem item = app.menuBar.runMenu.getItem(i);
                if (item.getLabel().startsWith("Execute")) choose(item);
            }
            assertEquals("init;destroy;", app.evaluator.run(app.symbolTable.compile(new ScriptSource("log"))));
        });
    }
}
