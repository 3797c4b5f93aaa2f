/*
 * Holds six nullable string fields describing an ad, with plain getters and setters and value
 * semantics built on them. equals, hashCode and toString all read the fields through the getters
 * in one fixed order (code, slotId, title, token, sourceId, adId), so adding or removing a field
 * means changing all three to keep equal objects hashing alike. Every method also times itself and
 * prints a line only when the elapsed milliseconds exceed a fixed threshold; that check never
 * changes what a method returns.
 */
package unnamed;

public class AdInfo2 {

    /**
     * The fields are declared in a different order from the one equals, hashCode and toString use,
     * and the getter order in those methods is what decides the hash value.
     */
    private String sourceId;

    private String code;

    private String slotId;

    private String title;

    private String token;

    private String adId;

    /**
     * Two instances are equal when the other object is an AdInfo2 whose canEqual accepts this one
     * and all six fields match pairwise, where two nulls count as equal and null never equals a
     * non-null value; comparison stops at the first mismatch.
     */
    @Override
    public boolean equals(Object obj) {
        // Start time for the elapsed-time check that each exit path below computes on its own
        // before returning.
        long start = System.currentTimeMillis();
        // The same reference short-circuits before any field is read.
        if (obj == this) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714356973137L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else if (!(obj instanceof AdInfo2)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714356973137L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            AdInfo2 adInfo = (AdInfo2) obj;
            // Asking the other object's canEqual, not this one's, lets a subclass that overrides
            // canEqual refuse equality with a plain AdInfo2 and keeps equals symmetric in both
            // directions.
            if (!adInfo.canEqual(this)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1714356973137L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // Both sides are read through getters rather than fields, so a subclass that overrides
            // a getter takes part in the comparison.
            String code2 = getCode();
            String code3 = adInfo.getCode();
            // Null-safe test: if code2 is null the values differ only when code3 is non-null,
            // otherwise String.equals decides, so "a" against null fails and null against null
            // passes; the five checks below follow the same pattern.
            if (code2 == null ? code3 != null : !code2.equals(code3)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1714356973137L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            String slotId = getSlotId();
            String slotId2 = adInfo.getSlotId();
            if (slotId == null ? slotId2 != null : !slotId.equals(slotId2)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1714356973137L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            String title2 = getTitle();
            String title3 = adInfo.getTitle();
            if (title2 == null ? title3 != null : !title2.equals(title3)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1714356973137L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            String token2 = getToken();
            String token3 = adInfo.getToken();
            if (token2 == null ? token3 != null : !token2.equals(token3)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1714356973137L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            String sourceId2 = getSourceId();
            String sourceId3 = adInfo.getSourceId();
            if (sourceId2 == null ? sourceId3 != null : !sourceId2.equals(sourceId3)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1714356973137L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            String adId2 = getAdId();
            String adId3 = adInfo.getAdId();
            if (adId2 == null ? adId3 != null : !adId2.equals(adId3)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1714356973137L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // Reaching here means all six fields matched.
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714356973137L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
    }

    /**
     * Combines the six field hashes in the equals order as h = h * 59 + fieldHash, starting from 1
     * and using 43 for a null field, with int overflow wrapping silently. With every field null
     * the steps give 102, then 102 * 59 + 43 = 6061, and so on. Because every field has a setter,
     * calling one after the object is stored in a hashed collection changes its hash.
     */
    @Override
    public int hashCode() {
        long start = System.currentTimeMillis();
        String code2 = getCode();
        // First step folded in: 1 * 59 + hash of code, written as hash + 59.
        int hashCode = (code2 == null ? 43 : code2.hashCode()) + 59;
        String slotId = getSlotId();
        int i2 = hashCode * 59 + (slotId == null ? 43 : slotId.hashCode());
        String title2 = getTitle();
        int i3 = i2 * 59 + (title2 == null ? 43 : title2.hashCode());
        String token2 = getToken();
        int i4 = i3 * 59 + (token2 == null ? 43 : token2.hashCode());
        String sourceId2 = getSourceId();
        int i5 = i4 * 59 + (sourceId2 == null ? 43 : sourceId2.hashCode());
        String adId2 = getAdId();
        // The ternary is written the other way round from the lines above but still yields 43 for
        // null.
        int i6 = i5 * 59 + (adId2 != null ? adId2.hashCode() : 43);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i6;
    }

    /**
     * Stores the value as given, null included, with no validation; like every setter here, the
     * new value immediately affects equals, hashCode and toString.
     */
    public void setSourceId(String str) {
        long start = System.currentTimeMillis();
        this.sourceId = str;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSlotId(String str) {
        long start = System.currentTimeMillis();
        this.slotId = str;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the field as stored, possibly null; equals, hashCode and toString call the getters
     * rather than reading the fields.
     */
    public String getSlotId() {
        long start = System.currentTimeMillis();
        String str = this.slotId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getToken() {
        long start = System.currentTimeMillis();
        String str = this.token;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getCode() {
        long start = System.currentTimeMillis();
        String str = this.code;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public void setTitle(String str) {
        long start = System.currentTimeMillis();
        this.title = str;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSourceId() {
        long start = System.currentTimeMillis();
        String str = this.sourceId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public void setCode(String str) {
        long start = System.currentTimeMillis();
        this.code = str;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdId(String str) {
        long start = System.currentTimeMillis();
        this.adId = str;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAdId() {
        long start = System.currentTimeMillis();
        String str = this.adId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public void setToken(String str) {
        long start = System.currentTimeMillis();
        this.token = str;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Accepts any AdInfo2, subclasses included; equals calls it on the other object, so a subclass
     * overriding it decides whether mixed comparisons can succeed.
     */
    public boolean canEqual(Object obj) {
        long start = System.currentTimeMillis();
        boolean z = obj instanceof AdInfo2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public String getTitle() {
        long start = System.currentTimeMillis();
        String str = this.title;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Builds the text as a decoded label before each of the six values in equals order, plus a
     * decoded trailer at the end; StringBuilder.append writes a null field as the text null.
     */
    @Override
    public String toString() {
        long start = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(getCode());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(getSlotId());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(getTitle());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(getToken());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(getSourceId());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(getAdId());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String sb2 = sb.toString();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb2;
    }
}
