/*
 * Mutable holder for a label, detail, value, integer type and state, where state is meant to be
 * one of the three STATE constants.
 */
package unnamed;

public class DataItem {
    public static final int STATE_ACTIVE = 1;
    public static final int STATE_DONE = 2;
    public static final int STATE_IDLE = 0;
    private String label;
    private int state;
    private int type;
    private String detail;
    private String value;

    public void setValue(String value) {
        this.value = value;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getValue() {
        return this.value;
    }

    public int getState() {
        return state;
    }

    /**
     * Compares against the literal 1, which equals STATE_ACTIVE, so changing that constant would
     * not change this check.
     */
    public boolean isActive() {
        return this.state == 1;
    }

    public String getLabel() {
        return this.label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getDetail() {
        return this.detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    /**
     * Only the state returns to STATE_IDLE, while label, detail, value and type keep their
     * contents.
     */
    public void reset() {
        this.state = STATE_IDLE;
    }

    public void setState(int state) {
        this.state = state;
    }
}
