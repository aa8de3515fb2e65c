package datarep.ide;

import java.security.Permission;

/**
 * Keeps code run inside the IDE from ending the IDE with System.exit while enabled. Every
 * other permission is granted.
 */
public class ExitManager extends SecurityManager {

	public boolean enabled = true;

	public ExitManager(IdeFrame ide) {
	}

	public void checkExit(int status) {
		if (enabled) {
			throw new SecurityException("System.exit("+status+") is not allowed inside the IDE");
		}
	}

	public void checkPermission(Permission perm) {
	}

	public void checkPermission(Permission perm, Object context) {
	}
}
