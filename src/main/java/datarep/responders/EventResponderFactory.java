package datarep.responders;

import datarep.AppContext;
import datarep.classact.PathClassLoader;
import datarep.ide.SourceCompiler;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Method;

/**
 * Creates (and if necessary generates and compiles) subclasses of
 * EventResponder for listener interfaces.
 */
public class EventResponderFactory
{   static boolean isMacOs = System.getProperty("os.name").startsWith("Mac");

    /** Creates the subclass of EventResponder for the listener type of the
        given method.  The .java file is generated if the corresponding
        subclass is not available.   **/
    public static EventResponder createResponder(Method evtMethod, ClassLoader loader)
    {   if (!(loader instanceof PathClassLoader)) {
            //Reuse the loader if it already is a PathClassLoader,
            //otherwise create a new one.
            loader = new PathClassLoader();
        }
        
        //Add the base directory to the search path...
        ((PathClassLoader)loader).addClassPath(AppContext.getBaseDirectory().getAbsolutePath());

        // The first parameter type names the listener interface. For example,
        // java.awt.event.ActionListener gives datarep.responders.java_awt_event_ActionListener.
        Class ptype = evtMethod.getParameterTypes()[0];
        EventResponder retVal = null;
        Class c = null;
        // On Mac the name may be shortened by responderClassName, and generateResponderSource must
        // use the same rule.
        String name = "datarep.responders."
            +((isMacOs)?responderClassName(ptype,loader):ptype.getName().replace('.','_'));
        try {  c = loader.loadClass(name); }
        catch (ClassNotFoundException ex) {
            // After generating, the class is loaded again. It is still missing if the write or the
            // compile failed, and then null is returned.
            generateResponderSource(ptype, loader);
            try {
                c = loader.loadClass(name);
            }
            catch (ClassNotFoundException exx) {
                System.out.println("Cannot create "+name);
                return null;
            }
        }
        
        try {
            // Needs the no-argument constructor. On failure the trace is printed and null is
            // returned.
            retVal = (EventResponder)c.newInstance(); }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        
        return retVal;
    }

    /**
     * An existing class with the full name wins. Otherwise only the last 24 characters are kept.
     * For example, javax_swing_event_MenuDragMouseListener (39 characters) becomes
     * nt_MenuDragMouseListener.
     */
    private static String responderClassName(Class ptype, ClassLoader loader) {
        String name = ptype.getName().replace('.','_');
        try {
            if (loader.loadClass("datarep.responders."+name)!=null) return name;
        }
        catch (ClassNotFoundException ex) {}
        // otherwise truncate the name to the last 24 characters
        if (name.length()<24) return name;
        else return name.substring(name.length()-24);
    }

    /** This method generates the source code for the given type of
        EventResponder and then hands it to the compiler.   **/
    private static void generateResponderSource(Class ptype, ClassLoader loader)
    {   try {
            // Sources go under the base directory, which createResponder adds to the class path,
            // so the compiled class can be found there.
            File baseDir = AppContext.getBaseDirectory();
            //Make datarep and datarep/responders directories if necessary
            File datarepDir = new File(baseDir,"datarep");
            File responderDir = new File (datarepDir,"responders");
            if (!responderDir.isDirectory()) responderDir.mkdirs();

            String className = (isMacOs)?responderClassName(ptype,loader):ptype.getName().replace('.','_');
            File newResp = new File(responderDir,className+".java");
            // Any existing source is replaced.
            if (newResp.exists()) newResp.delete();
            StringBuffer buf = new StringBuffer(1024);
            String cr = System.getProperty("line.separator");
            buf.append("package datarep.responders;"+cr+cr);
            buf.append("public class ");
            buf.append(className);
            buf.append(" extends EventResponder implements ");
            buf.append(ptype.getName());
            buf.append(" {"+cr+cr);

            Method[] ml = ptype.getMethods();

            // The index each stub passes to execute() is its position in this order, so the code
            // arrays must use the same order.
            sortMethodsByName(ml); //Events must be stored in alphabetical order.

            for (int i=0;i<ml.length;i++) {
                //Each method passes its index to execute()
                Class[] params = ml[i].getParameterTypes();
                // Only a warning. With no parameters, params[0] throws, the outer catch prints
                // it, and no file is written.
                if (params.length!=1) {
                    System.out.println("Warning: Very Strange Event Listener!");
                    System.out.println(ml[i].toString());
                }
                buf.append("\tpublic void "+ml[i].getName()+"("+params[0].getName()+" evt) { execute(evt,"+i+"); }"+cr );
            }
            buf.append(cr+"}"+cr+cr);

            try {
                FileWriter fw = new FileWriter(newResp);
                fw.write(buf.toString());
                fw.close();
            }
            catch (IOException ex) {   System.out.println("IO error writing to "+newResp);  }


            new SourceCompiler(newResp.toString(), true);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //Sort a set of methods into alphabetical order.
    public static void sortMethodsByName(Method[] ml)
    {   for (int i = 0; i < ml.length; i++)
        {   boolean swapped = false;
            // Bubble sort from the end. Only strictly greater names swap, so overloads keep their
            // getMethods order.
            for (int j = ml.length-2; j >= i; j--) /* inner loop, j, has decreasing index */
            {   if (ml[j].getName().compareTo(ml[j+1].getName())>0)
                {   Method temp = ml[j];
                    ml[j] = ml[j+1];
                    ml[j+1] = temp;
                    swapped = true;
                }
            }
            // A pass with no swap means the array is sorted.
            if (!swapped) return; //After we do a pass without any changes, we're done.
        }
    }
}
