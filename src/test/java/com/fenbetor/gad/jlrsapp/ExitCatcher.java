package com.fenbetor.gad.jlrsapp;

/** Turns System.exit into an exception, so a run or a test can see that the app exits. */
@SuppressWarnings("removal")
public class ExitCatcher extends SecurityManager {
    /** Thrown in place of exiting. */
    public static class Exit extends SecurityException {
        Exit(int status) {
            super("System.exit(" + status + ")");
        }
    }

    public volatile Integer status;
    private SecurityManager previous;

    public static ExitCatcher install() {
        ExitCatcher catcher = new ExitCatcher();
        catcher.previous = System.getSecurityManager();
        System.setSecurityManager(catcher);
        return catcher;
    }

    public void uninstall() {
        System.setSecurityManager(previous);
    }

    @Override
    public void checkExit(int status) {
        this.status = status;
        throw new Exit(status);
    }

    @Override
    public void checkPermission(java.security.Permission perm) {
    }

    @Override
    public void checkPermission(java.security.Permission perm, Object context) {
    }
}
