/*
 * Stand-in for the Xiaomi MiPush SDK (not served by any registry): only the members the app calls.
 */
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.List;

/** The result of a command ("register", "set-alias", ...), carried in an intent as a Serializable extra. */
public class MiPushCommandMessage implements Serializable {
    private String command;
    private List<String> commandArguments;
    private long resultCode;

    public String getCommand() {
        return command;
    }

    public List<String> getCommandArguments() {
        return commandArguments;
    }

    public long getResultCode() {
        return resultCode;
    }
}
