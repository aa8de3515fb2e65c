/*
 * Holds the scripted bodies of init, destroy and service at indexes 0, 1 and 2 of the inherited
 * methodSources and methodIds arrays, in the order passed to the superclass. Each invoke method
 * compiles its source on first use and binds the method's parameters in a temporary scope. It then
 * caches the compiled id. Later calls only store the live arguments in the kept ClassBinding
 * fields and execute. resolveArgType gives the editor the servlet types for those same parameter
 * names.
 */
package datarep.simplicity;

import datarep.intelligence.ScriptSource;
import datarep.intelligence.ClassBinding;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

/**
 * A panel used to edit the source code of servlet methods
 */

class ServletMethodsPanel extends MethodsPanel
{
   // The arguments that have special types:
   ClassBinding initConfigArg;
   /**
    * Kept after compiling, so each later call can hand the new request and response to the already
    * compiled script.
    */
   ClassBinding serviceRequestArg;
   ClassBinding serviceResponseArg;

   ServletMethodsPanel(Application main)
   {
      super(main, "Generic Servlet Methods", new String[] {
	 "init",
	 "destroy",
	 "service"},
 	 new String[] {
	 "public void init(ServletConfig config) throws ServletException",
	 "public void destroy()",
	 "public void service(ServletRequest req, ServletResponse res)"+
	    " throws ServletException, IOException"
      });
   }

   static Class configClass;
   static Class requestClass;
   static Class responseClass;

   /**
    * Resolves a name's type for the selected method. config under init, and req and res under
    * service, come from cached static Class fields. Every other name goes to the symbol lookup,
    * where any exception yields null.
    */
   public Class resolveArgType(String name)
   {
      if(super.methodChoice.selectedMethod() == 0 && name.equals("config")){
	 if(configClass != null)
	    return configClass;
	 else
	    return configClass = loadClass("javax.servlet.ServletConfig");
      }
      if(super.methodChoice.selectedMethod() == 2 && name.equals("req")){
         if(requestClass != null)
	    return requestClass;
	 else
	    return requestClass = loadClass("javax.servlet.ServletRequest");
      }
      if(super.methodChoice.selectedMethod() == 2 && name.equals("res")){
	 if(responseClass != null)
	    return responseClass;
	 else
	    return responseClass = loadClass("javax.servlet.ServletResponse");
      }
      try {
         return main.symbols.lookup(name).getBinding().getType(); 
      } catch (Exception e){
         return null;
      }
   }

   public boolean invokeInit(ServletConfig config)
	   throws ServletException {
      final int m = 0;
      if(super.methodSources[m] == null) return false;
      // -1 marks a source that is not compiled yet; once a valid id is stored, this method does
      // not compile the script again.
      if(super.methodIds[m] == -1){
	 if(super.methodSources[m].trim().equals("")){
	    super.methodSources[m] = null; // optimization for future times
	    return false;
	 }
	 // The parameter variable is bound inside a fresh scope before compiling, so the script can
	 // refer to config; the scope is closed right after.
	 main.symbolTable.enterScope();
	 main.symbolTable.getVariable("config").bind(initConfigArg =
					    new ClassBinding(configClass != null ? configClass :
							     (configClass = loadClass("javax.servlet.ServletConfig"))));
	 super.methodIds[m] = main.symbolTable.compile(new ScriptSource(super.methodSources[m]));
	 main.symbolTable.exitScope();
	 // A false result makes ServletPart fall back to the GenericServlet default.
	 if(super.methodIds[m] == -1)
	    return false; // need to fix method up first
      }
      // The binding created at compile time receives this call's argument just before execution.
      initConfigArg.setValue(config);
      main.evaluator.execute(super.methodIds[m]);
      return true;
   }

   
   public boolean invokeDestroy(){
      final int m = 1;
      if(super.methodSources[m] == null) return false;
      if(super.methodIds[m] == -1){
	if(super.methodSources[m].trim().equals("")){
	 super.methodSources[m] = null; // optimization for future times
	 return false;
	}
	main.symbolTable.enterScope();
	super.methodIds[m] = main.symbolTable.compile(new ScriptSource(super.methodSources[m]));
	main.symbolTable.exitScope();
	if(super.methodIds[m] == -1)
	 return false; // need to fix method up first
      }
      main.evaluator.execute(super.methodIds[m]);
      return true;
   }

   public void invokeService(ServletRequest req, ServletResponse res)
                 throws ServletException, IOException
   {
      final int m = 2;
      if(super.methodSources[m] == null) return;
      if(super.methodIds[m] == -1){
	if(super.methodSources[m].trim().equals("")){
	 super.methodSources[m] = null; // optimization for future times
	 return;
	}
	main.symbolTable.enterScope();
        main.symbolTable.getVariable("req").bind(
				   serviceRequestArg = new ClassBinding(requestClass != null ? requestClass :
								 				(requestClass = loadClass("javax.servlet.ServletRequest"))));
        main.symbolTable.getVariable("res").bind(
				   serviceResponseArg = new ClassBinding(responseClass != null ? responseClass :
								 				  (responseClass = loadClass("javax.servlet.ServletResponse"))));
	super.methodIds[m] = main.symbolTable.compile(new ScriptSource(super.methodSources[m]));
	main.symbolTable.exitScope();
	if(super.methodIds[m] == -1)
	 return; // need to fix method up first
      }
      
      serviceRequestArg.setValue(req);
      serviceResponseArg.setValue(res);
      main.evaluator.execute(super.methodIds[m]);
   }
   
   /**
    * Turns a missing class into NoClassDefFoundError, which is unchecked, so callers need no try
    * block.
    */
   static Class loadClass(String className){
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e){
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

}
