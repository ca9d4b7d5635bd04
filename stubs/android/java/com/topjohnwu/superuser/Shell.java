// Stand-in for libsu's Shell (com.topjohnwu.superuser), which the registry does not serve: it answers
// as a device without root does. It runs no command; each one asked for is recorded and fails.
package com.topjohnwu.superuser;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class Shell {

    /** Every command asked for, in order, as one line per command. */
    public static final List<String> requested = Collections.synchronizedList(new ArrayList<>());

    /** Root is never granted here. */
    public static Boolean isAppGrantedRoot() {
        return false;
    }

    public static Job cmd(String... commands) {
        return new Job(commands);
    }

    public static class Job {
        public final String[] commands;
        public List<String> output;

        Job(String[] commands) {
            this.commands = commands;
        }

        public Job to(List<String> output) {
            this.output = output;
            return this;
        }

        /** Records the commands and returns their result: without root they fail. */
        public Result exec() {
            for (String command : commands) {
                requested.add(command);
                Log.i("Shell", "asked: " + command);
            }
            return new Result(isAppGrantedRoot() ? 0 : 1);
        }

        public void submit() {
            exec();
        }
    }

    public static class Result {
        public final int code;

        Result(int code) {
            this.code = code;
        }

        public boolean isSuccess() {
            return code == 0;
        }
    }
}
