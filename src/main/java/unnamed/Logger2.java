/*
 * Wraps android.util.Log so every message first passes FeatureLevelGate's isLevelAtLeast check;
 * the level constants equal Log's priority values from VERBOSE to ASSERT. Variants that take an
 * Object prefix the tag with that object's class name and the name of the method that called the
 * logger. The two-argument info, warn and error forward to their Object variants with null, so the
 * gate is checked twice.
 */
package unnamed;

import android.util.Log;

public final class Logger2 {
	
	public static final String TAG = StringDecoder.decode(new byte[]{},new byte[]{});
	
	public static final int LEVEL_VERBOSE = 2;
	public static final int LEVEL_DEBUG = 3;
	public static final int LEVEL_INFO = 4;
	public static final int LEVEL_WARN = 5;
	public static final int LEVEL_ERROR = 6;
	public static final int LEVEL_ASSERT = 7;
	
	/**
	 * One shared gate decides every level check in this class.
	 */
	private static FeatureLevelGate config = new FeatureLevelGate();

    public static final boolean isEnabled() { return config.isSupported(); }

    public static final boolean isLogEnabled() { return config.isRestricted(); }

    /**
     * Skips the gate and asks Log directly.
     */
    public static final boolean isLoggable(String tag, int level) { 
        return Log.isLoggable(tag, level); 
    }    

    public static final void verbose(String tag, String message) {
        final int level = LEVEL_VERBOSE;
        if (config.isLevelAtLeast(level)) Log.v(buildTag(tag, null), message);
    }
    public static final void verbose(String tag, String message, Object o) {
        final int level = LEVEL_VERBOSE;
        if (config.isLevelAtLeast(level)) Log.v(buildTag(tag, o), message);
    }
    public static final void verbose(String tag, String message, Throwable t) {
        final int level = LEVEL_VERBOSE;
        if (config.isLevelAtLeast(level)) Log.v(buildTag(tag, null), message, t);
    }

    public static final void debug(String tag, String message) {
        final int level = LEVEL_DEBUG;
        if (config.isLevelAtLeast(level)) Log.d(buildTag(tag, null), message);
    }
    public static final void debug(String tag, String message, Object o) {
        final int level = LEVEL_DEBUG;
        if (config.isLevelAtLeast(level)) Log.d(buildTag(tag, o), message);
    }
    public static final void debug(String tag, String message, Throwable t) {
    	final int level = LEVEL_DEBUG;
    	if (config.isLevelAtLeast(level)) Log.d(buildTag(tag, null), message, t);
    }

    public static final void info(String tag, String message) {
        final int level = LEVEL_INFO;
        // The cast picks the Object overload; a bare null would bind to the more specific
        // Throwable overload.
        if (config.isLevelAtLeast(level)) info(tag, message, (Object) null);
    }
    public static final void info(String tag, String message, Object o) {
        final int level = LEVEL_INFO;
        if (config.isLevelAtLeast(level)) Log.i(buildTag(tag, o), message);
    }
    public static final void info(String tag, String message, Throwable t) {
    	final int level = LEVEL_INFO;
    	if (config.isLevelAtLeast(level)) Log.i(buildTag(tag, null), message, t);
    }

    public static final void warn(String tag, String message) {
        final int level = LEVEL_WARN;
        if (config.isLevelAtLeast(level)) warn(tag, message, (Object) null);
    }
    public static final void warn(String tag, String message, Object o) {
        final int level = LEVEL_WARN;
        if (config.isLevelAtLeast(level)) Log.w(buildTag(tag, o), message);
    }
    public static final void warn(String tag, String message, Throwable t) {
        final int level = LEVEL_WARN;
        if (config.isLevelAtLeast(level)) Log.w(buildTag(tag, null), message, t);
    }
    
    public static final void error(String tag, String message) {
        final int level = LEVEL_ERROR;
        if (config.isLevelAtLeast(level)) error(tag, message, (Object) null); 
    }
    public static final void error(String tag, String message, Object o) {
        final int level = LEVEL_ERROR;
        if (config.isLevelAtLeast(level)) Log.e(buildTag(tag, o), message);
    }
    public static final void error(String tag, String message, Throwable t) {
    	final int level = LEVEL_ERROR;
        if (config.isLevelAtLeast(level)) Log.e(buildTag(tag, null), message, t);	
    }
    
    public static final int println(int priority, String tag, String msg) {
    	final int level = priority;
    	// The priority also serves as the gate level; the result is Log.println's return value, or
    	// -1 when the gate blocks the message.
    	return config.isLevelAtLeast(level)
    			? Log.println(priority, buildTag(tag, null), msg)
    			: -1;
    }
    
    public static final String getStackTraceText(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }

    /**
     * Without context the tag is a fixed prefix followed by value; with context, the class name,
     * the calling method name and two fixed separators are inserted between them.
     */
    private static final String buildTag(String value, Object context) {
		
		String tag = StringDecoder.decode(new byte[]{},new byte[]{});
		
		try {
			
	    	if (null != context) {
	    		Class<?> objClass = context.getClass();
	    		String cName = objClass.getName();
	    		tag += cName;
	    		tag += StringDecoder.decode(new byte[]{},new byte[]{});
	    		Throwable exception = new Exception();
				StackTraceElement[] stack = exception.getStackTrace();
	    		// Frame 0 is buildTag and frame 1 the Logger2 method that called it, so frame 2 is
	    		// that method's caller; the class name comes from context, which need not be the
	    		// caller.
	    		String methodName = stack[2].getMethodName(); 
	    		tag += methodName;
	    		tag += StringDecoder.decode(new byte[]{},new byte[]{});
	    	}
	    	
	    	return tag + value;
	    	
		} catch (Exception exception) {
			
			// donothing
			
		}
    	
    	// Reached only when building the tag threw, for example on a stack shorter than three
    	// frames, and then returns just the prefix without value.
    	return tag;
    }
	
}
