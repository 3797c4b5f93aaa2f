/*
 * A mutable bean holding ten settings fields: a position strategy, a name, three flags and five
 * numbers. Each getter and setter reads or writes one field, and equals, hashCode and toString
 * cover all ten fields. Every method also records the wall-clock time on entry and exit. It prints
 * the elapsed milliseconds, plus a decoded suffix, only when that difference exceeds a fixed
 * threshold. Nothing is validated, so callers may store any value, including null for the name and
 * strategy.
 */
package unnamed;

/**
 * No constructor is declared, so instances start with null references, false flags and zero
 * numbers until the setters run.
 */
public class Settings4 {
   /**
    * Written only by setSource and read by getConfig. It may be null, and equals and hashCode
    * handle that case explicitly.
    */
   private AdPositionStrategy config;
   /**
    * The only volatile field: a write through setRunning is seen by isRunning on other threads.
    * None of the other fields has that guarantee.
    */
   private volatile boolean running;
   private boolean enabled;
   private boolean active;
   private String name;
   /**
    * A long like offset, so hashCode folds its high 32 bits into its low 32 bits before adding it
    * in.
    */
   private long timestamp;
   private int size;
   private long offset;
   private int count;
   private int index;

    public void setCount(int count) {
        // The same timing wrapper appears in every method. The start time is taken before the
        // work, and the end time is taken after it but before returning.
        long methodStartTime = System.currentTimeMillis();

        this.count = count;

        long methodEndTime = System.currentTimeMillis();
        // currentTimeMillis follows the wall clock, so if the clock is set back between the two
        // reads this difference can be negative.
        long executionTime = methodEndTime - methodStartTime;
        long threshold = 1714356973129L;
        // Only an elapsed time strictly greater than the threshold produces output; equality does
        // not.
        if (executionTime > threshold) {
            // The elapsed count is converted to text and concatenated with the decoder's result
            // before printing to standard output.
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isRunning() {
        long methodStartTime = System.currentTimeMillis();

        // The value is read into a local first so the timing code can run before the method
        // returns it.
        boolean result =  this.running;

        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - methodStartTime;
        long threshold = 1714356973129L;
        if (executionTime > threshold) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setName(String name) {
        long methodStartTime = System.currentTimeMillis();

        // Null is accepted here; equals treats two null names as equal, and hashCode uses 43 for a
        // null name.
        this.name = name;

        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - methodStartTime;
        long threshold = 1714356973129L;
        if (executionTime > threshold) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setEnabled(boolean enabled) {
        long methodStartTime = System.currentTimeMillis();

        // A plain field write, so another thread may not see it without outside synchronization.
        this.enabled = enabled;

        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - methodStartTime;
        long threshold = 1714356973129L;
        if (executionTime > threshold) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean equals(Object o) {
        long methodStartTime = System.currentTimeMillis();

        // If both references are the same object, the method returns true before any field is
        // read.
        if (o == this) {
            long methodEndTime = System.currentTimeMillis();
            long executionTime = methodEndTime - methodStartTime;
            long threshold = 1714356973129L;
            if (executionTime > threshold) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else if (!(o instanceof Settings4)) {
            long methodEndTime = System.currentTimeMillis();
            long executionTime = methodEndTime - methodStartTime;
            long threshold = 1714356973129L;
            if (executionTime > threshold) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            long methodEndTime;
            long executionTime;
            long threshold;
            Settings4 other = (Settings4)o;
            // The check is made on the other object, so a subclass that overrides canEqual can
            // refuse equality with a plain Settings4. That keeps equals symmetric.
            if (!other.canEqual(this)) {
                methodEndTime = System.currentTimeMillis();
                executionTime = methodEndTime - methodStartTime;
                threshold = 1714356973129L;
                if (executionTime > threshold) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (this.getTimestamp() != other.getTimestamp()) {
                methodEndTime = System.currentTimeMillis();
                executionTime = methodEndTime - methodStartTime;
                threshold = 1714356973129L;
                if (executionTime > threshold) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (this.getOffset() != other.getOffset()) {
                methodEndTime = System.currentTimeMillis();
                executionTime = methodEndTime - methodStartTime;
                threshold = 1714356973129L;
                if (executionTime > threshold) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (this.getSize() != other.getSize()) {
                methodEndTime = System.currentTimeMillis();
                executionTime = methodEndTime - methodStartTime;
                threshold = 1714356973129L;
                if (executionTime > threshold) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (this.getIndex() != other.getIndex()) {
                methodEndTime = System.currentTimeMillis();
                executionTime = methodEndTime - methodStartTime;
                threshold = 1714356973129L;
                if (executionTime > threshold) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (this.isRunning() != other.isRunning()) {
                methodEndTime = System.currentTimeMillis();
                executionTime = methodEndTime - methodStartTime;
                threshold = 1714356973129L;
                if (executionTime > threshold) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (this.isEnabled() != other.isEnabled()) {
                methodEndTime = System.currentTimeMillis();
                executionTime = methodEndTime - methodStartTime;
                threshold = 1714356973129L;
                if (executionTime > threshold) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (this.isActive() != other.isActive()) {
                methodEndTime = System.currentTimeMillis();
                executionTime = methodEndTime - methodStartTime;
                threshold = 1714356973129L;
                if (executionTime > threshold) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (this.getCount() != other.getCount()) {
                methodEndTime = System.currentTimeMillis();
                executionTime = methodEndTime - methodStartTime;
                threshold = 1714356973129L;
                if (executionTime > threshold) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else {
                // Name comparison is null-safe. Two nulls match, null versus non-null fails, and
                // otherwise String.equals decides.
                Object this$name = this.getName();
                Object other$name = other.getName();
                if (this$name == null) {
                    if (other$name != null) {
                        methodEndTime = System.currentTimeMillis();
                        executionTime = methodEndTime - methodStartTime;
                        threshold = 1714356973129L;
                        if (executionTime > threshold) {
                            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                } else if (!this$name.equals(other$name)) {
                    methodEndTime = System.currentTimeMillis();
                    executionTime = methodEndTime - methodStartTime;
                    threshold = 1714356973129L;
                    if (executionTime > threshold) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                // Config comparison follows the same null rule and relies on AdPositionStrategy's
                // own equals for non-null values.
                Object this$config = this.getConfig();
                Object other$config = other.getConfig();
                if (this$config == null) {
                    if (other$config != null) {
                        methodEndTime = System.currentTimeMillis();
                        executionTime = methodEndTime - methodStartTime;
                        threshold = 1714356973129L;
                        if (executionTime > threshold) {
                            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                } else if (!this$config.equals(other$config)) {
                    methodEndTime = System.currentTimeMillis();
                    executionTime = methodEndTime - methodStartTime;
                    threshold = 1714356973129L;
                    if (executionTime > threshold) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                // Reached only when all ten fields matched. The timing check still runs before
                // returning true.
                methodEndTime = System.currentTimeMillis();
                executionTime = methodEndTime - methodStartTime;
                threshold = 1714356973129L;
                if (executionTime > threshold) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        long methodStartTime = System.currentTimeMillis();

        // Mixes the same ten fields that equals compares, so equal objects get equal hash codes.
        // Each step multiplies the running result by 59 and then adds the next field's
        // contribution.
        int result = 1;
        long $timestamp = this.getTimestamp();
        // Folds a long to an int by XOR-ing its upper half onto its lower half. For example, a
        // timestamp of 0x1_00000002 gives 0x1_00000003, whose low int is 3. Starting from 1, the
        // result then becomes 1*59+3=62.
        result = result * 59 + (int)($timestamp >>> 32 ^ $timestamp);
        long $offset = this.getOffset();
        result = result * 59 + (int)($offset >>> 32 ^ $offset);
        // Int fields are added directly, and overflow during the multiply-add simply wraps.
        result = result * 59 + this.getSize();
        result = result * 59 + this.getIndex();
        // Each flag adds 79 when true and 97 when false. If all three flags are true and count is
        // 0, the last four steps add 79, 79, 79 and then 0 after each multiplication by 59.
        result = result * 59 + (this.isRunning() ? 79 : 97);
        result = result * 59 + (this.isEnabled() ? 79 : 97);
        result = result * 59 + (this.isActive() ? 79 : 97);
        result = result * 59 + this.getCount();
        Object $name = this.getName();
        // A null name adds 43; otherwise the string's own hash is added.
        result = result * 59 + ($name == null ? 43 : $name.hashCode());
        Object $config = this.getConfig();
        // The same null rule applies to config; a non-null value adds AdPositionStrategy's
        // hashCode.
        result = result * 59 + ($config == null ? 43 : $config.hashCode());

        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - methodStartTime;
        long threshold = 1714356973129L;
        if (executionTime > threshold) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isEnabled() {
        long methodStartTime = System.currentTimeMillis();

        // Returns the flag that setEnabled stores.
        boolean result =  this.enabled;

        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - methodStartTime;
        long threshold = 1714356973129L;
        if (executionTime > threshold) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getTimestamp() {
        long methodStartTime = System.currentTimeMillis();

        // Returned as is; this value feeds equals, hashCode and toString.
        long result = this.timestamp;

        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - methodStartTime;
        long threshold = 1714356973129L;
        if (executionTime > threshold) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setActive(boolean active) {
        long methodStartTime = System.currentTimeMillis();

        // Stores the third flag that equals compares and hashCode mixes in.
        this.active = active;

        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - methodStartTime;
        long threshold = 1714356973129L;
        if (executionTime > threshold) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getSize() {
        long methodStartTime = System.currentTimeMillis();

        // The returned value is both compared in equals and added in hashCode.
        int result = this.size;

        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - methodStartTime;
        long threshold = 1714356973129L;
        if (executionTime > threshold) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getOffset() {
        long methodStartTime = System.currentTimeMillis();

        // Same folding path as timestamp in hashCode.
        long result = this.offset;

        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - methodStartTime;
        long threshold = 1714356973129L;
        if (executionTime > threshold) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Despite its name, this setter assigns the config field, which getConfig returns and which
     * equals and hashCode include.
     */
    public void setSource(AdPositionStrategy config) {
        long methodStartTime = System.currentTimeMillis();

        // The reference is stored as given, so later changes made through it are visible through
        // getConfig.
        this.config = config;

        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - methodStartTime;
        long threshold = 1714356973129L;
        if (executionTime > threshold) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getCount() {
        long methodStartTime = System.currentTimeMillis();

        // Count is the last primitive field checked in equals, just before the name.
        int result = this.count;

        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - methodStartTime;
        long threshold = 1714356973129L;
        if (executionTime > threshold) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setSize(int size) {
        long methodStartTime = System.currentTimeMillis();

        // Any int is accepted, including negative values.
        this.size = size;

        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - methodStartTime;
        long threshold = 1714356973129L;
        if (executionTime > threshold) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setIndex(int index) {
        long methodStartTime = System.currentTimeMillis();

        // Index is compared in equals right after size.
        this.index = index;

        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - methodStartTime;
        long threshold = 1714356973129L;
        if (executionTime > threshold) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isActive() {
        long methodStartTime = System.currentTimeMillis();

        // Read by equals and hashCode through this getter rather than directly.
        boolean result =  this.active;

        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - methodStartTime;
        long threshold = 1714356973129L;
        if (executionTime > threshold) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setRunning(boolean running) {
        long methodStartTime = System.currentTimeMillis();

        // A volatile write, which other threads calling isRunning will observe.
        this.running = running;

        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - methodStartTime;
        long threshold = 1714356973129L;
        if (executionTime > threshold) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdPositionStrategy getConfig() {
        long methodStartTime = System.currentTimeMillis();

        // May return null if setSource was never called or was given null.
        AdPositionStrategy result =  this.config;

        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - methodStartTime;
        long threshold = 1714356973129L;
        if (executionTime > threshold) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getName() {
        long methodStartTime = System.currentTimeMillis();

        // May return null, and toString then includes the text null for it.
        String result =  this.name;

        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - methodStartTime;
        long threshold = 1714356973129L;
        if (executionTime > threshold) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns true for any Settings4, including subclasses, and false for null. Only equals calls
     * it, on the other object.
     */
    public boolean canEqual(Object other) {
        long methodStartTime = System.currentTimeMillis();

        // A subclass would override this to narrow which objects it can equal.
        boolean result =  other instanceof Settings4;

        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - methodStartTime;
        long threshold = 1714356973129L;
        if (executionTime > threshold) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setTimestamp(long timestamp) {
        long methodStartTime = System.currentTimeMillis();

        // Stores the value without any range check; the field starts at zero.
        this.timestamp = timestamp;

        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - methodStartTime;
        long threshold = 1714356973129L;
        if (executionTime > threshold) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getIndex() {
        long methodStartTime = System.currentTimeMillis();

        // Any int is stored or returned unchanged, including zero and negatives.
        int result = this.index;

        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - methodStartTime;
        long threshold = 1714356973129L;
        if (executionTime > threshold) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setOffset(long offset) {
        long methodStartTime = System.currentTimeMillis();

        // Stores the value without any range check, like timestamp.
        this.offset = offset;

        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - methodStartTime;
        long threshold = 1714356973129L;
        if (executionTime > threshold) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String toString() {
        long methodStartTime = System.currentTimeMillis();

        // Builds the text by joining decoded separators with the ten values, taken in their
        // declaration order rather than the order used by equals. String concatenation renders a
        // null name or config as null. A non-null config is rendered through its own toString.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTimestamp() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getOffset() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSize() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getIndex() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getConfig() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isRunning() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isEnabled() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isActive() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{});

        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - methodStartTime;
        long threshold = 1714356973129L;
        if (executionTime > threshold) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
