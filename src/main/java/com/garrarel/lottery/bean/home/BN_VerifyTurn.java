/*
 * Data bean carrying a login flag, an open flag and a module name string.
 */
package com.garrarel.lottery.bean.home;

public class BN_VerifyTurn {
    private boolean IsLogin;
    private boolean IsOpen;//是否可以开通
    private String Module;

    public boolean getIsLogin() {
        return IsLogin;
    }

    public void setIsLogin(boolean IsLogin) {
        this.IsLogin = IsLogin;
    }

    public String getModule() {
        return Module;
    }

    public void setModule(String Module) {
        this.Module = Module;
    }

    /**
     * The accessor names differ: IsLogin uses getIsLogin and setIsLogin, but IsOpen uses isOpen
     * and setOpen, so callers must use these exact names.
     */
    public boolean isOpen() {
        return IsOpen;
    }

    public void setOpen(boolean open) {
        IsOpen = open;
    }
}
