/*
 * Mutable request bean with a nested Descriptor that holds priority, source and name. Most fields
 * have a getter and a setter. count can be read only through isCountZero, and code and
 * Descriptor.priority have setters only.
 */
package unnamed;

public class LoginRequest {

    private int count;
    private String type;
    private Descriptor descriptor;
    private String code;
    private String version;
    private String owner;
    /**
     * active is false until setActive is called.
     */
    private boolean active;

    public static class Descriptor {
        private int priority;
        private String source;
        private String name;

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * True both after setCount(0) and when setCount was never called, since an int field starts at
     * 0.
     */
    public boolean isCountZero() {
        return count == 0;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Null until setDescriptor is called; nothing creates a Descriptor by default.
     */
    public Descriptor getDescriptor() {
        return descriptor;
    }

    public void setDescriptor(Descriptor descriptor) {
        this.descriptor = descriptor;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
