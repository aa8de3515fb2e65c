package datarep.common.tree;

import java.io.File;
import java.util.Vector;

/**
 * Defines FileNode class.
 *
 */
public class FileNode extends Node {
    
	File file;
    
   /**
     * Creates a folder with the folder's name.
     *
     * @param aFile is folder name.
     */
    public FileNode(File aFile) {

        super(aFile.toString(), null);

        file = aFile;
    }

    /**
     * Creates a folder with the folder's name.
     *
     * @param aFile is folder.
     * @param p is parent of this folder.
     */
    public FileNode(File aFile, Node p) {

        super(aFile.getName(), p);

        file = aFile;
    }

    /**
     * Creates a folder with the folder's name.
     *
     * @param aFile is folder.
     * @param nm is name of this folder.
     * @param p is parent of this folder.
     */
    public FileNode(File aFile, String nm, Node p) {

        super(nm, p);

        file = aFile;
    }

    /**
     * Creates a folder with the folder's name.
     *
     * @param fName is folder name.
     * @param nm is name of this node.
     * @param p is parent of this node.
     */
    public FileNode(String fName, String nm, Node p) {
        super(nm, p);

        file = new File(fName);

    }

    /**
     * Gets canonical path of the folder file.
     *
     * @return is the cannonical path: the absolute path.
     */
    public String getCanonicalPath() {
        try {
            return (file.getCanonicalPath());
        } catch (Exception e) {
            return (file.getAbsolutePath());
        }
    }
    
    /**
     * Sets the open value.
     *
     * @param o is true if you want to open the folder.
     */
    public void setOpened(boolean o) {
        if (o) {
            loadChildren();
        }
        
        super.setOpened(o);
    }

    /**
     * Switch the open value.
     *
     */
    public void toggleOpened() {
        // always expandable
        if (!isOpen()) {
            loadChildren();
        }
        
        super.toggleOpened();
    }

   /**
    * Returns true; a folder node is always expandable.
    * 
    * @return is true.
    */
    public boolean isExpandable() {
        return (true);
    }

 
    private void loadChildren() {
        if (file.exists() && file.isDirectory() && file.canRead()) {

            String[] dirs = file.list();

            for (int i = 0; i < dirs.length; i++) {

                File f = new File(file, dirs[i]);
                if (f.isDirectory()) {

                    insert(new FileNode(f, this));
                }
            }
        }

    }


    /**
	 * returns the list of files, not folders, in this folder.
	 * 
	 * @return the file list in this folder or if not readable null.
	 */
    public Vector list() {
        String[] dirs = null;

        if (file.exists() && file.isDirectory() && file.canRead()) {
            dirs = file.list();
        } else
            return (null);

        Vector v = new Vector(dirs.length, 10);

        for (int i = 0; i < dirs.length; i++) {
            if (!new File(file, dirs[i]).isDirectory()) {
                v.addElement(dirs[i]);
            }
        }
        return (v);
    }

    /**
     * Gets the canonical path of the folder.
     *
     * @return is the cannonical path: the absolute path.
     */
    public String getName() {
        try {
            return (file.getCanonicalPath());
        } catch (Exception e) {
            return (file.getAbsolutePath());
        }
    }

}
