/*
 * Holds a process-wide command line as a switch map and an argument list. switchToNative passes
 * the list to N.MDkrKi31 and then drops both Java copies. init parses args into the singleton. The
 * first entry is the program name, and later entries starting with "--" become switches until a
 * bare "--" ends switch parsing; everything else is a plain argument. appendSwitch inserts
 * switches at insertPosition, ahead of the plain arguments. Once the Java copies have been
 * dropped, appendSwitch hands the switch to N.MUoYiNbY instead.
 */
package unnamed;

import internal.J.N;

import java.util.ArrayList;
import java.util.HashMap;

public final class CommandLine {
    public static final CommandLine INSTANCE = new CommandLine();
    public HashMap switches;
    public ArrayList arguments;
    public volatile int insertPosition;

    public static void init(String[] args) {
        CommandLine instance = INSTANCE;
        synchronized(instance) {
            instance.arguments = new ArrayList<>();
            instance.switches = new HashMap<>();
            instance.insertPosition = 1;
            // args must be non-empty, since args[0] throws on an empty array. A null program name
            // yields a single empty argument, and every other entry is ignored.
            String program = args[0];
            if(program == null) {
                instance.arguments.add("");
            } else {
                instance.arguments.add(program);
                int skip = 1;
                boolean parsingSwitches = true;
                int index = 0;

                // index starts at 0, but skip is 1 on the first pass, so args[0] is not processed
                // a second time.
                while(index < args.length) {
                    String arg = args[index];
                    if(skip <= 0) {
                        // After a bare "--", parsingSwitches stays false, so later "--x" entries
                        // become plain arguments. The "--" itself is kept as an argument.
                        parsingSwitches &= !arg.equals("--");
                        if(parsingSwitches && arg.startsWith("--")) {
                            // The split happens at the first '=' only. "--a=b=c" gives name "a"
                            // and value "b=c", while "--a" gives a null value that appendSwitch
                            // turns into "".
                            String[] parts = arg.split("=", 2);
                            String value;
                            if(parts.length > 1) {
                                value = parts[1];
                            } else {
                                value = null;
                            }

                            instance.appendSwitch(parts[0].substring(2), value);
                        } else {
                            instance.arguments.add(arg);
                        }
                    }

                    ++index;
                    skip = 0;
                }

            }
        }
    }

    public final synchronized void appendSwitch(String name, String value) {
        HashMap switches = this.switches;
        if(value == null) {
            value = "";
        }

        // switches is null only after switchToNative, or before init has run.
        if(switches == null) {
            N.MUoYiNbY(name, value);
        } else {
            switches.put(name, value);
            String prefixed = "--".concat(name);
            String argument;
            if(value.isEmpty()) {
                argument = prefixed;
            } else {
                argument = prefixed + "=" + value;
            }

            // insertPosition starts at 1, right after the program name, so switches stay before
            // plain arguments in the order they were added. For example, args [p, x, --a] produce
            // [p, --a, x].
            this.arguments.add(this.insertPosition++, argument);
        }

    }

    public final synchronized void switchToNative() {
        // This returns early when init never ran or the hand-off already happened, so the hand-off
        // and the log line occur at most once per init.
        if(INSTANCE.arguments == null) {
            return;
        }

        N.MDkrKi31(this.arguments);
        this.arguments = null;
        this.switches = null;
        AppLog.info("CommandLine", "Switched to native command-line");
    }
}
