/*
 * Holds a status code and message text as a mutable pair, readable and writable through accessors,
 * and rendered by toString into one string with both values embedded. Each accessor copies the
 * field into a local, measures the elapsed time around that step, and only then returns.
 */
package unnamed;

public class StatusMessage {

    private int status;
    private String message;

    public StatusMessage() {
    }

    public String getMessage() {
        // The result is taken before the timing check, and elapsed time is printed only when it
        // exceeds the fixed threshold.
        final long start =System.currentTimeMillis(); 
		final String result = this.message;
		final long end =System.currentTimeMillis(); 
		if((end - start)>1714356973155L){
			System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
    }

    public void setMessage(String message) {
        final long start =System.currentTimeMillis(); 
		this.message = message;
		final long end =System.currentTimeMillis(); 
		if((end - start)>1714356973155L){
			System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
    }

    public void setStatus(int status) {
        final long start =System.currentTimeMillis(); 
		this.status = status;
		final long end =System.currentTimeMillis(); 
		if((end - start)>1714356973155L){
			System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
    }

    public int getStatus() {
        final long start =System.currentTimeMillis(); 
		final int result = this.status;
		final long end =System.currentTimeMillis(); 
		if((end - start)>1714356973155L){
			System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
    }

    @Override
    public String toString() {
        final long start =System.currentTimeMillis(); 
		// Joins two decoded pieces with status and message and closes with "'}"; a null message
		// appears as the text null.
		final String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + status +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + message + "'}";
		final long end =System.currentTimeMillis(); 
		if((end - start)>1714356973155L){
			System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
    }

    /**
     * 构造方法
     *
     * @param status  状态码
     * @param message 内容
     */
    public StatusMessage(int status, String message) {
        // Assigns the fields directly, without the timing check the setters perform.
        this.status = status;
        this.message = message;
    }

}
