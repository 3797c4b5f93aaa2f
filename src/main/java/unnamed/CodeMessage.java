/*
 * Pairs an integer code with a message string and renders both through toString; the no-argument
 * constructor leaves code at 0 and message null until the setters fill them.
 */
package unnamed;

public class CodeMessage {
    private String message;

    public CodeMessage() {
    }

    /**
     * Get message.
     */
    public String getMessage() {
        return this.message;
    }

    /**
     * Set message.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Set code.
     */
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Get code.
     */
    public int getCode() {
        return this.code;
    }

    @Override
    public String toString() {
        // Builds the text as a decoded prefix, the code, a decoded separator, the message and a
        // closing quote and brace; a null message is appended as the text null.
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(this.code);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(this.message);
        sb.append("'}");
        return sb.toString();
    }

    public CodeMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * code
     */
    private int code;

}
