package datarep.ide;

import java.awt.EventQueue;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;

import datarep.common.MessageBox;

/**
 * The program's start: builds the IDE frame, with an optional project file as argument.
 */
public class IdeApp {

	public static IdeApp instance;

	private IdeFrame ide;

	public IdeFrame getIDE() {
		return ide;
	}

	public static void main(final String[] args) throws Exception {
		instance = new IdeApp();

		try {
			EventQueue.invokeAndWait(new Runnable() {
				public void run() {
					instance.ide = new IdeFrame(args);
				}
			});
		} catch (InvocationTargetException e) {
			// IdeFrame throws an Error when it finds no home directory.
			if (!(e.getCause() instanceof Error)) throw e;

			System.err.println(e.getCause().getMessage());
			new MessageBox(new Frame(),"Simplicity",e.getCause().getMessage(),new String[] {"result"," OK "});
			System.exit(1);
		}
	}
}
