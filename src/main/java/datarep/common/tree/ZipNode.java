package datarep.common.tree;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

/**
 * A tree node that shows the folders inside a zip or jar file.
 */
public class ZipNode extends Node {

    ZipFile zipFile;
    String entryPrefix;

    /**
     * Creates a folder with the zip file's name.
     *
     * @param aZip is zip file.
     */
    public ZipNode(ZipFile aZip) {

        super(new File(aZip.getName()).getName(), null);

        zipFile = aZip;
        entryPrefix = "";
    }

    /**
     * Creates a folder with the zip file's name.
     *
     * @param zipName is name of a zip file.
     * @param nm is name of this zip folder.
     * @param p is parent of this folder.
     *
     * @exception java.util.zip.ZipException,IOException
     */
    public ZipNode(String zipName, String nm, Node p)
            throws ZipException, IOException {
        super(nm, p);

        zipFile = new ZipFile(zipName);
        entryPrefix = "";

    }

    /**
     * Creates a folder with the zip file's name.
     *
     * @param aZip is zip file.
     * @param entryPrefix is prefix to entry name.
     * @param nm is name of this zip folder.
     * @param p is parent of this folder.
     */
    public ZipNode(ZipFile aZip, String entryPrefix, String nm, Node p) {
        super(nm, p);

        zipFile = aZip;

        this.entryPrefix = entryPrefix;
    }

    //methods---------------------------------------------
    /**
     * Returns true; a zip folder is always expandable.
     *
     * @return true for the folder.
     */
    public boolean isExpandable() {
        return (true);
    }

    /**
     * Sets the open value.
     *
     * @param o is true if you want to open the folder.
     */
    public void setOpened(boolean o)
    {
        // always expandable
        if (o) {
            loadEntries();
        }
        
        super.setOpened(o);
    }

    /**
     * Switch the open value.
     *
     */
    public void toggleOpened()
    {
        // always expandable
        if (!isOpen()) {
            loadEntries();
        }
        
        super.toggleOpened();
    }

 

    private void loadEntries() {
        Enumeration e
                = zipFile.entries();

        while (e.hasMoreElements()) {

            ZipEntry ze = (ZipEntry) e.nextElement();

            if (!ze.isDirectory()) {
                String entryName = ze.getName();

                if (entryName.startsWith(entryPrefix)) {

                    String fn = entryName.substring(entryPrefix.length());

                    int idx = fn.indexOf('/');

                    if (idx >= 0) {

                        String dirName = fn.substring(0, fn.indexOf('/'));

                        if (!contains(dirName)) {

                            // preclude meta-inf from showing up.
                            if (!dirName.equals("META-INF")) {
                                insert(new ZipNode(zipFile, entryPrefix + dirName + '/', dirName, this));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the entries lying directly in this folder.
     *
     * @return the file list in this zip folder.
     */
    public Vector list() {
        Enumeration e = zipFile.entries();
        Vector v = new Vector(40, 20);

        while (e.hasMoreElements()) {

            ZipEntry ze = (ZipEntry) e.nextElement();
            String entryName = ze.getName();

            if (entryName.startsWith(entryPrefix)) {

                int idx = entryName.indexOf('/', entryPrefix.length());

                if (idx == -1 && entryName.length() > entryPrefix.length()) {
                    v.addElement(entryName.substring(entryPrefix.length()));
                }
            }
        }

        return (v);
    }

    /**
     * Gets name of this folder.
     *
     * @return is name of the zip file.
     */
    public String getName() {
        return (zipFile.getName());
    }
    
}
