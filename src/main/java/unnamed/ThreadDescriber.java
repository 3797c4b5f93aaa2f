/*
 * Formats a Thread as "Thread: " followed by its name, for example "Thread: main".
 */
package unnamed;

public class ThreadDescriber implements Converter2 {

    @Override
    public String format(Object data) {
        // Any argument that is not a Thread throws ClassCastException here.
        Thread thread = (Thread) data;
        return new StringBuffer().append("Thread: ")
                .append(thread.getName())
                .toString();
    }

}
