/*
 * Holds one request's settings and measurements as mutable fields behind getters and setters, and
 * derives a few values from them. Two timing results come from the start stamp: an elapsed time
 * ending at endMillis, and a duration ending at the nullable lastEndMillis that returns -1 when
 * that is unset. updateLevelFromStatus stores a status code and then maps it to one of the level
 * constants through setLevel. formatCode turns a code into text, with special handling for the two
 * negative sentinels. Every method wraps its work in the same clock check, which prints the
 * elapsed time and StringDecoder.decode output when the difference exceeds a fixed long constant;
 * none of the methods lock.
 */
package unnamed;

public class RequestRecord {

    /**
     * Assigned by updateLevelFromStatus for statuses 500, 505 and 509; its value 2 is shared with
     * LEVEL_INTERNAL and LEVEL_BAD_GATEWAY, so once stored in level an int comparison cannot tell
     * these three apart.
     */
    public static final int LEVEL_SERVER_ERROR         = 2;

    /**
     * Assigned for any status that matches none of the other branches of updateLevelFromStatus,
     * such as 200, 404, 508 or a negative number; the value 4 is also held by LEVEL_LENIENT and
     * LEVEL_FALLBACK.
     */
    public static final int LEVEL_DEFAULT              = 4;

    /**
     * Private level for statuses of 1000 or more; its value 3 equals the public LEVEL_CUSTOM, so a
     * caller testing getLevel against LEVEL_CUSTOM also matches records set by that branch.
     */
    private static final int LEVEL_EXTENDED  = 3;

    private static final int LEVEL_LENIENT          = 4;

    /**
     * Sentinel tested first by formatCode, which returns decoded text for it instead of the digits
     * "-2".
     */
    public static final int CODE_UNSET = -2;

    private static final int LEVEL_INTERNAL         = 2;

    public static final int LEVEL_BAD_GATEWAY = 2;

    public static final int LEVEL_FALLBACK = 4;

    private int version;

    /**
     * Value 1 equals the private LEVEL_UNAVAILABLE, so a record whose status was 503 reads back as
     * LEVEL_THROTTLED to any caller comparing ints.
     */
    public static final int LEVEL_THROTTLED = 1;

    private boolean enabled;

    public static final int LEVEL_CUSTOM = 3;
    private String endpoint;

    /**
     * formatCode turns this into "-1", the same text String.valueOf produces for it on the general
     * path.
     */
    public static final int CODE_NONE = -1;

    private String host;

    private String owner;


    /**
     * Primitive, so it reads 0 until setEndMillis runs; getElapsedMillis subtracts startMillis
     * from it without a check, so with startMillis 1000 and no end set it yields -1000.
     */
    private long endMillis;

    /**
     * Boxed so that null can mean no end has been recorded; getDuration tests for null and returns
     * -1 in that case, and setLastEndMillis(null) puts the record back into that state.
     */
    private Long lastEndMillis;

    private long waitMillis;

    private int priority;


    private int offset;

    private static final int LEVEL_UNAVAILABLE      = 1;

    private double scale;

    private String payload;

    private String path;

    private int delay;



    private int batch;

    private String key;

    /**
     * Raw status as last stored by setStatusCode, either directly or through
     * updateLevelFromStatus; 0 until one of them runs.
     */
    private int statusCode;

    private int limit;


    /**
     * Defaults to 0, which matches none of the LEVEL constants, until setLevel or
     * updateLevelFromStatus runs; setLevel stores any int without comparing it to the constants.
     */
    private int level;

    private String title;

    private boolean active;

    private int index;

    private String name;

    private String note;

    private long startMillis;

    private String description;

    private int attempts;

    private String mimeType;

    private String message;

    /**
     * Boxed, so it is null until setReady is called; getReady returns that null, and unboxing it
     * into a primitive boolean at a caller throws NullPointerException.
     */
    private Boolean ready;

    private String label;

    private String tag;

    private double ratio;


    private double weight;

    private String body;

    public double getRatio() {
        // The clock reading taken here and the second one below bracket only the field access, so
        // the measured duration covers a single read or write and is normally 0 or a few
        // milliseconds.
        long _startMillis = System.currentTimeMillis();
        // Copying the field into a local before the timing check means the value returned is the
        // one read here, even if another thread calls setRatio while the check runs.
        double                     _ratio = ratio;
            long duration = System.currentTimeMillis() - _startMillis;
            // The print fires only when duration is strictly greater than the constant; most
            // getters compare with a constant one greater than the setters use, and both are plain
            // long comparisons.
            if(duration > 1714356973129L){
                // Concatenates the duration with whatever StringDecoder.decode returns for the two
                // arrays and writes the line to standard output.
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    return                        _ratio   ;
    }
    

    public void setLimit(int _limit) {
        long _startMillis = System.currentTimeMillis();
        // No range check: zero and negative limits are stored as given and returned unchanged by
        // getLimit.
        limit  = _limit;
            long duration = System.currentTimeMillis() - _startMillis;
            if(duration > 1714356973128L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
}
    

    public String getDescription() {
        long _startMillis = System.currentTimeMillis();
        // Same read-then-check pattern as getRatio; returns null until setDescription has stored a
        // value.
        String                     _description = description;
            long duration = System.currentTimeMillis() - _startMillis;
            if(duration > 1714356973129L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    return                                 _description   ;
    }
    

    public void setOwner(String _owner) {
        long _startMillis = System.currentTimeMillis();
        // Stores the reference as given, null included; getOwner later returns that same
        // reference.
        owner = _owner;
            long duration = System.currentTimeMillis() - _startMillis;
            if(duration > 1714356973128L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
}
    

    public void setStartMillis(long _startMillis) {
        // The timer local takes two underscores because the parameter already uses the name
        // _startMillis; the field startMillis assigned below is what getElapsedMillis and
        // getDuration subtract from.
        long __startMillis = System.currentTimeMillis();
        // Moving the start after an end is recorded changes both derived values: with endMillis
        // 1500, changing start from 1000 to 1200 drops getElapsedMillis from 500 to 300.
        startMillis  = _startMillis;
            long duration = System.currentTimeMillis() - __startMillis;
            if(duration > 1714356973128L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
}
    

    public double getScale() {
        long _startMillis = System.currentTimeMillis();
        double                   _scale = scale;
            long duration = System.currentTimeMillis() - _startMillis;
            if(duration > 1714356973129L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    return                            _scale   ;
    }
    

    public int getOffset() {
        long _startMillis = System.currentTimeMillis();
        // Returns 0 until setOffset is called, since the field is a primitive int.
        int                     _offset = offset;
            long duration = System.currentTimeMillis() - _startMillis;
            if(duration > 1714356973129L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    return                            _offset   ;
    }
    

    public void setMessage(String _message) {
        long _startMillis = System.currentTimeMillis();
        message  = _message;
            long duration = System.currentTimeMillis() - _startMillis;
            if(duration > 1714356973128L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
}
    

    // Time from start to the last recorded end, or -1 if no end has been recorded
    public long getDuration() {
        long _startMillis = System.currentTimeMillis();
        // Reading lastEndMillis once into a local keeps the null test and the subtraction on the
        // same value, even if setLastEndMillis runs between them.
        Long _lastEndMillis = lastEndMillis;
        if (_lastEndMillis != null) {
                // Unboxes the local and subtracts the current startMillis: start 1000 and last end
                // 1250 give 250; a last end earlier than the start gives a negative result.
                long _elapsed = _lastEndMillis - startMillis;
                long duration = System.currentTimeMillis() - _startMillis;
                if(duration > 1714356973128L){
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
    // This path returns early, so it carries its own copy of the timing check before returning.
    return                                        _elapsed;
    }
        long duration = System.currentTimeMillis() - _startMillis;
        if(duration > 1714356973128L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
// -1 marks a missing end, but the subtraction path also returns -1 when the last end is one
// millisecond before the start, so -1 alone does not prove that no end was recorded.
return                                -1 ;
    }
    

    public double getWeight() {
        long _startMillis = System.currentTimeMillis();
        double                     _weight = weight;
            long duration = System.currentTimeMillis() - _startMillis;
            if(duration > 1714356973129L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    return                               _weight   ;
    }
    

    public void setScale(double _scale) {
        long _startMillis = System.currentTimeMillis();
        // Stored as given, including NaN and infinities; getScale returns the same bits.
        scale = _scale;
            long duration = System.currentTimeMillis() - _startMillis;
            if(duration > 1714356973128L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
}
    

    public void setKey(String _key) {
        long _startMillis = System.currentTimeMillis();
        key   = _key;
            long duration = System.currentTimeMillis() - _startMillis;
            if(duration > 1714356973128L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
}
    

    public boolean getEnabled() {
        long _startMillis = System.currentTimeMillis();
        // Primitive boolean, so this returns false until setEnabled(true) is called.
        boolean                      _enabled = enabled;
            long duration = System.currentTimeMillis() - _startMillis;
            if(duration > 1714356973129L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    return                               _enabled   ;
    }
    

    public void setPath(String _path) {
        long _startMillis = System.currentTimeMillis();
        path  = _path ;
            long duration = System.currentTimeMillis() - _startMillis;
            if(duration > 1714356973128L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
}
    

    public String getNote() {
        long _startMillis = System.currentTimeMillis();
        String                   _note = note;
            long duration = System.currentTimeMillis() - _startMillis;
            if(duration > 1714356973129L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    return                             _note   ;
    }
    

    public void setBatch(int _batch) {
        long _startMillis = System.currentTimeMillis();
        batch = _batch;
            long duration = System.currentTimeMillis() - _startMillis;
            if(duration > 1714356973128L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
}
    

    public long getEndMillis() {
        long _startMillis = System.currentTimeMillis();
        // Returns the raw primitive, 0 before setEndMillis; unlike getLastEndMillis there is no
        // null to tell an unset end from an end at time 0.
        long                      _endMillis = endMillis;
            long duration = System.currentTimeMillis() - _startMillis;
            if(duration > 1714356973129L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    return                            _endMillis   ;
    }
    

    public void setLevel(int _level) {
        long _startMillis = System.currentTimeMillis();
        // updateLevelFromStatus also writes the level through this method, so each derived level
        // passes through this timing check as well; any int is accepted.
        level = _level;
            long duration = System.currentTimeMillis() - _startMillis;
            if(duration > 1714356973128L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
}
    

    public void setLabel(String _label) {
        long _startMillis = System.currentTimeMillis();
        label = _label;
            long duration = System.currentTimeMillis() - _startMillis;
            if(duration > 1714356973128L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
}
    

    public void setNote(String _note) {
        long _startMillis = System.currentTimeMillis();
        note = _note;
            long duration = System.currentTimeMillis() - _startMillis;
            if(duration > 1714356973128L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
}
    

    public void setDelay(int _delay) {
        long _startMillis = System.currentTimeMillis();
        this.delay = _delay;
            long duration = System.currentTimeMillis() - _startMillis;
            if(duration > 1714356973128L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
}
    

    public void setDescription(String _description) {
        long _startMillis = System.currentTimeMillis();
        description = _description;
            long duration = System.currentTimeMillis() - _startMillis;
            if(duration > 1714356973128L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
}
    

    public int getDelay() {
        long _startMillis = System.currentTimeMillis();
        int                   _delay = delay;
            long duration = System.currentTimeMillis() - _startMillis;
            if(duration > 1714356973129L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    return                             _delay   ;
    }
    

    public String getBody() {
        long _startMillis = System.currentTimeMillis();
        String                 _body = body;
            long duration = System.currentTimeMillis() - _startMillis;
            // Unlike most getters, this one compares with the same constant as the setters.
            if(duration > 1714356973128L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    return                           _body   ;
    }
    

    public int getBatch() {
        long _startMillis = System.currentTimeMillis();
        int                   _batch = batch;
            long duration = System.currentTimeMillis() - _startMillis;
            if(duration > 1714356973129L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    return                             _batch   ;
    }
    

    public void setTag(String _tag) {
        long _startMillis = System.currentTimeMillis();
        tag = _tag;
            long duration = System.currentTimeMillis() - _startMillis;
            if(duration > 1714356973128L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
}
    

    public Long getLastEndMillis() {
        long _startMillis = System.currentTimeMillis();
        // Returns the boxed value, so a caller gets null when no end is recorded and throws
        // NullPointerException if it unboxes the result directly.
        Long                          _lastEndMillis = lastEndMillis;
            long duration = System.currentTimeMillis() - _startMillis;
            if(duration > 1714356973129L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    return                                   _lastEndMillis   ;
    }
    
        public String formatCode(int code) {
            long _startMillis = System.currentTimeMillis();
            // Reads no fields, so the result depends only on the argument: -2 gives decoded text,
            // -1 gives "-1", and any other code, for example 503, gives its decimal digits "503".
            if (code == CODE_UNSET) {
                // The text for CODE_UNSET comes from StringDecoder.decode on two byte arrays and
                // is returned as is, after this branch's own timing check.
                String _text = StringDecoder.decode(new byte[]{}, new byte[]{});
                long duration = System.currentTimeMillis() - _startMillis;
                if(duration > 1714356973128L){
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
    return                                      _text ;
        } else if (code == CODE_NONE) {
                // String.valueOf(-1) is "-1", which is also what the final return would give for
                // this code, so this branch changes which path runs but not the text produced.
                long duration = System.currentTimeMillis() - _startMillis;
                if(duration > 1714356973128L){
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
    return                                     String.valueOf(-1);
        }
                long duration = System.currentTimeMillis() - _startMillis;
                if(duration > 1714356973128L){
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
    // Any other value, including negatives such as -3 and large ones such as 1404, becomes its
    // decimal text.
    return                                      String.valueOf(code);
    }

    public boolean getActive() {
        long _startMillis = System.currentTimeMillis();
        // Primitive boolean, false until setActive(true) is called.
        boolean                       _active = active;
            long duration = System.currentTimeMillis() - _startMillis;
            if(duration > 1714356973129L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    return                              _active   ;
    }
    

    public void setEndpoint(String _endpoint) {
        long _startMillis = System.currentTimeMillis();
        endpoint = _endpoint;
            long duration = System.currentTimeMillis() - _startMillis;
            if(duration > 1714356973128L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
}
    

    public void setLastEndMillis(Long _LastEndMillis) {
        long _startMillis = System.currentTimeMillis();
        // Accepts null, which makes getDuration report -1 again. It does not touch endMillis, so
        // the two timings can differ: start 1000, endMillis 2000 and lastEndMillis 1800 give
        // getElapsedMillis 1000 but getDuration 800.
        lastEndMillis = _LastEndMillis;
            long duration = System.currentTimeMillis() - _startMillis;
            if(duration > 1714356973128L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
}
    

    public void setEnabled(boolean _enabled) {
        long _startMillis = System.currentTimeMillis();
        enabled = _enabled;
            long duration = System.currentTimeMillis() - _startMillis;
            if(duration > 1714356973128L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
}
    

    public void setMimeType(String _mimeType) {
        long _startMillis = System.currentTimeMillis();
        mimeType = _mimeType;
            long duration = System.currentTimeMillis() - _startMillis;
            if(duration > 1714356973128L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
}
    

    public int getLevel() {
        long _startMillis = System.currentTimeMillis();
        int                   _level = level;
            long duration = System.currentTimeMillis() - _startMillis;
            if(duration > 1714356973129L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    return                             _level   ;
    }
    

    public void setVersion(int _version) {
        long _startMillis = System.currentTimeMillis();
        version = _version;
            long duration = System.currentTimeMillis() - _startMillis;
            if(duration > 1714356973128L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
}
    

    public String getLabel() {
        long _startMillis = System.currentTimeMillis();
        String                   _label = label;
            long duration = System.currentTimeMillis() - _startMillis;
            if(duration > 1714356973128L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    return                             _label   ;
    }
    

    public String getPayload() {
        long _startMillis = System.currentTimeMillis();
        String                     _payload = payload;
            long duration = System.currentTimeMillis() - _startMillis;
            if(duration > 1714356973128L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    return                                 _payload   ;
    }
    

    public void setEndMillis(long _endMillis) {
        long _startMillis = System.currentTimeMillis();
        // Within this class endMillis is read only by getEndMillis and getElapsedMillis;
        // getDuration uses lastEndMillis, so setting this alone leaves getDuration at -1 while
        // lastEndMillis is null.
        endMillis = _endMillis;
            long duration = System.currentTimeMillis() - _startMillis;
            if(duration > 1714356973128L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
}
    

    public void setReady(Boolean _ready) {
        long _startMillis = System.currentTimeMillis();
        // Storing null returns the field to the same state as a record on which setReady was never
        // called.
        ready = _ready;
            long duration = System.currentTimeMillis() - _startMillis;
            if(duration > 1714356973128L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
}
    

    // Stores the status code and derives the level from it
    public void updateLevelFromStatus(int status) {
        long _startMillis = System.currentTimeMillis();
        // The status is stored before the level is derived, so when the call returns getStatusCode
        // holds the status the new level came from, unless another writer intervenes.
        setStatusCode(status);
        // Exact matches only: 501 to 504, 506 and 507 map to LEVEL_UNAVAILABLE (1), so 503 gives
        // 1; 505 is not in this list and falls to the next branch, and 508 falls through to the
        // default.
        if (status == 503 || status == 501 || status == 502 || status == 504 || status == 507 || status == 506) {
            setLevel(LEVEL_UNAVAILABLE);
        } else if (status == 500 || status == 509 || status == 505) {
            setLevel(LEVEL_SERVER_ERROR);
        } else if (status >= 1000) {
            setLevel(LEVEL_EXTENDED);
        } else {
                                    // Everything else, including 0, 200, 404, 508 and negative
                                    // numbers, gets LEVEL_DEFAULT (4).
                                    setLevel(LEVEL_DEFAULT);
                                }
                // This single check covers the whole derivation, including the nested
                // setStatusCode and setLevel calls, each of which also runs its own check.
                long duration = System.currentTimeMillis() - _startMillis;
                if(duration > 1714356973128L){
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
}

    public void setStatusCode(int _statusCode) {
        long _startMillis = System.currentTimeMillis();
        // Stores the raw value without touching level; called directly, it leaves level as derived
        // from whatever status was set through updateLevelFromStatus earlier.
        statusCode     =         _statusCode  ;
            long duration = System.currentTimeMillis() - _startMillis;
            if(duration > 1714356973128L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
}
    

    public void setHost(String _host) {
        long _startMillis = System.currentTimeMillis();
        host = _host;
            long duration = System.currentTimeMillis() - _startMillis;
            if(duration > 1714356973128L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
}
    

    public void setOffset(int _offset) {
        long _startMillis = System.currentTimeMillis();
        offset = _offset;
            long duration = System.currentTimeMillis() - _startMillis;
            if(duration > 1714356973128L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
}
    

    public void setTitle(String _title) {
        long _startMillis = System.currentTimeMillis();
        title = _title;
            long duration = System.currentTimeMillis() - _startMillis;
            if(duration > 1714356973128L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
}
    

    public int getVersion() {
        long _startMillis = System.currentTimeMillis();
        int                     _version = version;
            long duration = System.currentTimeMillis() - _startMillis;
            if(duration > 1714356973129L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    return                               _version   ;
    }
    

    public void setWaitMillis(long _waitMillis) {
        long _startMillis = System.currentTimeMillis();
        // Stored as given with no range check; getWaitMillis returns it unchanged.
        waitMillis = _waitMillis;
            long duration = System.currentTimeMillis() - _startMillis;
            if(duration > 1714356973128L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
}
    

    public long getStartMillis() {
        long _startMillis = System.currentTimeMillis();
        // This local cannot reuse the name _startMillis, which already holds the timer reading; it
        // holds the field value that is returned.
        long                      _startMillis2 = startMillis;
            long duration = System.currentTimeMillis() - _startMillis;
            if(duration > 1714356973129L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    return                            _startMillis2   ;
    }
    

    public void setName(String _name) {
        long _startMillis = System.currentTimeMillis();
        name = _name;
            long duration = System.currentTimeMillis() - _startMillis;
            if(duration > 1714356973128L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
}
    

    public String getName() {
        long _startMillis = System.currentTimeMillis();
        String                   _name = name;
            long duration = System.currentTimeMillis() - _startMillis;
            if(duration > 1714356973128L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    return                             _name   ;
    }
    

    public String getOwner() {
        long _startMillis = System.currentTimeMillis();
        String                    _owner = owner;
            long duration = System.currentTimeMillis() - _startMillis;
            if(duration > 1714356973129L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    return                                _owner   ;
    }
    

    public int getStatusCode() {
        long _startMillis = System.currentTimeMillis();
        // Returns 0 until a status is stored, a value that updateLevelFromStatus would map to
        // LEVEL_DEFAULT.
        int                         _statusCode = statusCode;
            long duration = System.currentTimeMillis() - _startMillis;
            if(duration > 1714356973129L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    return                                     _statusCode   ;
    }
    

    public void setRatio(double _ratio) {
        long _startMillis = System.currentTimeMillis();
        ratio = _ratio;
            long duration = System.currentTimeMillis() - _startMillis;
            if(duration > 1714356973128L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
}
    

    public int getAttempts() {
        long _startMillis = System.currentTimeMillis();
        int                     _attempts = attempts;
            long duration = System.currentTimeMillis() - _startMillis;
            if(duration > 1714356973128L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    return                               _attempts   ;
    }
    

    public void setAttempts(int _attempts) {
        long _startMillis = System.currentTimeMillis();
        // No check: a negative or zero attempt count is stored and returned by getAttempts as
        // given.
        attempts = _attempts;
            long duration = System.currentTimeMillis() - _startMillis;
            if(duration > 1714356973128L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
}
    

    public String getTitle() {
        long _startMillis = System.currentTimeMillis();
        String                    _title = title;
            long duration = System.currentTimeMillis() - _startMillis;
            if(duration > 1714356973128L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    return                                _title   ;
    }
    

    public void setPriority(int _priority) {
        long _startMillis = System.currentTimeMillis();
        priority = _priority ;
            long duration = System.currentTimeMillis() - _startMillis;
            if(duration > 1714356973128L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
}
    

    public void setWeight(double _weight) {
        long _startMillis = System.currentTimeMillis();
        weight  = _weight ;
            long duration = System.currentTimeMillis() - _startMillis;
            if(duration > 1714356973128L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
}
    

    public int getIndex() {
        long _startMillis = System.currentTimeMillis();
        int                     _index = index;
            long duration = System.currentTimeMillis() - _startMillis;
            if(duration > 1714356973128L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    return                               _index   ;
    }
    

    public String getEndpoint() {
        long _startMillis = System.currentTimeMillis();
        String                      _endpoint = endpoint;
            long duration = System.currentTimeMillis() - _startMillis;
            if(duration > 1714356973129L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    return                                 _endpoint   ;
    }
    

    public void setActive(boolean _active) {
        long _startMillis = System.currentTimeMillis();
        // Overwrites the previous state with no other side effect; enabled and active are separate
        // fields and neither setter changes the other.
        active = _active;
            long duration = System.currentTimeMillis() - _startMillis;
            if(duration > 1714356973128L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
}
    

    public long getWaitMillis() {
        long _startMillis = System.currentTimeMillis();
        long                       _waitMillis = waitMillis;
            long duration = System.currentTimeMillis() - _startMillis;
            if(duration > 1714356973129L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    return                             _waitMillis   ;
    }
    

    public void setIndex(int _index) {
        long _startMillis = System.currentTimeMillis();
        // Stored as given; getIndex returns 0 until this runs.
        index = _index   ;
            long duration = System.currentTimeMillis() - _startMillis;
            if(duration > 1714356973128L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
}
    

    public String getHost() {
        long _startMillis = System.currentTimeMillis();
        String                     _host = host;
            long duration = System.currentTimeMillis() - _startMillis;
            if(duration > 1714356973128L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    return                                _host   ;
    }
    

    public void setPayload(String _payload) {
        long _startMillis = System.currentTimeMillis();
        // Assigns through this.payload; the effect is the same as the plain field assignments in
        // the other setters.
        this.payload = _payload;
            long duration = System.currentTimeMillis() - _startMillis;
            if(duration > 1714356973128L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
}
    

    public int getPriority() {
        long _startMillis = System.currentTimeMillis();
        int                      _priority = priority ;
            long duration = System.currentTimeMillis() - _startMillis;
            if(duration > 1714356973129L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    return                                  _priority   ;
    }
    

    public int getLimit() {
        long _startMillis = System.currentTimeMillis();
        int                    _limit = limit;
            long duration = System.currentTimeMillis() - _startMillis;
            if(duration > 1714356973129L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    return                             _limit   ;
    }
    

    public void setBody(String _body) {
        long _startMillis = System.currentTimeMillis();
        body = _body;
            long duration = System.currentTimeMillis() - _startMillis;
            if(duration > 1714356973128L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
}
    

    public String getMimeType() {
        long _startMillis = System.currentTimeMillis();
        // Returns the string stored by setMimeType without parsing or checking it; null until set.
        String                       _mimeType = mimeType;
            long duration = System.currentTimeMillis() - _startMillis;
            if(duration > 1714356973128L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    return                                _mimeType   ;
    }
    

    public Boolean getReady() {
        long _startMillis = System.currentTimeMillis();
        Boolean                      _ready = ready;
            long duration = System.currentTimeMillis() - _startMillis;
            if(duration > 1714356973129L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    return                               _ready   ;
    }
    

    public long getElapsedMillis() {
        long _startMillis = System.currentTimeMillis();
        // Subtracts start from endMillis, not lastEndMillis, and has no unset sentinel: start 1000
        // and end 1350 give 350, an end still at 0 gives -1000, and extreme values such as a start
        // of Long.MIN_VALUE wrap around silently.
        long _elapsed = endMillis - startMillis;
            long duration = System.currentTimeMillis() - _startMillis;
            if(duration > 1714356973128L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    return                               _elapsed   ;
    }
    

    public String getPath() {
        long _startMillis = System.currentTimeMillis();
        // Returns the reference stored by setPath, null until set; this getter compares with the
        // setter-side constant.
        String _path = path;
            long duration = System.currentTimeMillis() - _startMillis;
            if(duration > 1714356973128L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    return                               _path   ;
    }
    

    public String getKey() {
        long _startMillis = System.currentTimeMillis();
        // Same pattern as getPath but compares with the higher constant used by most getters.
        String _key = key;
            long duration = System.currentTimeMillis() - _startMillis;
            if(duration > 1714356973129L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    return                               _key   ;
    }
    

    public String getTag() {
        long _startMillis = System.currentTimeMillis();
        String _tag = tag;
            long duration = System.currentTimeMillis() - _startMillis;
            if(duration > 1714356973128L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    return                               _tag   ;
    }
    

    public String getMessage() {
        long _startMillis = System.currentTimeMillis();
        // Returns the reference stored by setMessage, null until set; like getPath and getTag it
        // uses the setter-side constant in its timing check.
        String _message = message;
            long duration = System.currentTimeMillis() - _startMillis;
            if(duration > 1714356973128L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    return                               _message   ;
    }
}
